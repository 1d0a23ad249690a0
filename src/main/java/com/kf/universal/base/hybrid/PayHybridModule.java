/*
 * Handlers that a hybrid page calls to close the container's Activity with a result. Each handler
 * puts data into an Intent, sets RESULT_OK and finishes the Activity. The coupon select and cancel
 * handlers store state in two fields, then share finishWithResult to send it. The deduction and
 * refresh handlers build their own Intent. The callback argument is never used, so data reaches
 * the caller only through the Activity result.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.hundredfiftyfourxyxzpla;
import com.didi.onehybrid.jsbridge.hundredfiftyfourzkptm;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

/**
 * 支付hybrid module
 * 这是通过注解来调用方法的写法
 */


public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private final String TAG = PayHybridModule.class.getSimpleName();

    /**
     * Coupon id sent back as para_coupons_select; cancelling sets it to an empty string.
     */
    private String mTicketId;

    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    @hundredfiftyfourxyxzpla(hundredfiftyfournfcehi = "selectedCoupon")
    public void selectedCoupon(JSONObject param, hundredfiftyfourzkptm cb) {
        mTicketId = param.optString("coupon_id");
        // optInt yields 0 when the key is missing or not numeric, so an absent flag is sent back
        // as 0.
        selectBestCombination = param.optInt("select_best_combination");
        finishWithResult();
    }

    @hundredfiftyfourxyxzpla(hundredfiftyfournfcehi = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject param, hundredfiftyfourzkptm cb) {
        // selectBestCombination is left unchanged here, so finishWithResult still sends whatever
        // value an earlier selection stored.
        mTicketId = "";
        finishWithResult();
    }

    @hundredfiftyfourxyxzpla(hundredfiftyfournfcehi = "selectDeduction")
    public void selectDeduction(JSONObject param, hundredfiftyfourzkptm cb) {
        Intent intent = new Intent();
        // The full JSON payload goes back as one string for the caller to parse.
        intent.putExtra("param_change_dachejin", param.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @hundredfiftyfourxyxzpla(hundredfiftyfournfcehi = "refreshPayInfo")
    public void refreshPayInfo(JSONObject param, hundredfiftyfourzkptm cb) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

}
