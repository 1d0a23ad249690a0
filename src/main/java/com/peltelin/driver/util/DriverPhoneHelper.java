/*
 * Lets a driver call a passenger. queryVirtualPhone fetches a number for an order through
 * ServingRequest while a loading indicator is shown. On success it hands the number to
 * dialCallerPhone, which asks for confirmation in a dialog before dialPhone opens the system
 * dialer. The indicator is hidden in both the response and the error callback. getDriverPhone only
 * reads the driver's own number from DriverInfoService.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.ResponseListener;
import com.peltelin.driver.R;
import com.peltelin.driver.base.RawActivity;
import com.peltelin.driver.order_serving.serving.model.NGetVirtualPhoneResponse;

/**
 * 司机拨打电话相关工具
 */
public final class DriverPhoneHelper {
    static final String TAG = "DriverPhoneHelper";

    private DriverPhoneHelper() {
    }

    /**
     * 打电话给乘客
     */
    public static void dialCallerPhone(final Context context, final String oid, final String phone) {
        // Only context and oid are checked here; oid serves just as this guard, and a null one
        // stops before any dialog.
        if (context == null || oid == null) {
            LogService.getInstance().logWithTag(TAG, "dialCallerPhone context or order is empty");
            return;
        } else {
            // Logged before the phone check, so it appears even when phone is empty and no dialog
            // follows.
            LogService.getInstance().logWithTag(TAG, "dialCallerPhone is protectedNum");
        }
        // TextUtils.isEmpty rejects only null or zero-length text, so a blank phone still reaches
        // the dialog; queryVirtualPhone screens those earlier with StringUtils.isEmpty.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The dialog is attached to RawActivity.getTopActivity(), not to the passed context;
        // context is used only for string lookups and, later, to start the dialer.
        com.didi.sdk.business.api.UiService.getInstance().showDialog(RawActivity.getTopActivity(),
                new DialogServiceProvider.DialogInfo.Builder()
                        .setTitle(context.getString(R.string.hh_main_connect_passenger)).setMessage(phone)
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setType(DialogServiceProvider.DialogInfo.DialogButtonInfo.TYPE_CANCEL)
                                .setText(context.getString(R.string.cancel)).build())
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setType(DialogServiceProvider.DialogInfo.DialogButtonInfo.TYPE_CONFIRM)
                                .setHighlight(true).setText(context.getString(R.string.confirm)).build())
                        .build(), new DialogServiceProvider.DialogListener<Object>() {
                    @Override
                    public void onAction(String id, Object info, String action) {
                        // Dialing happens only when the listener reports action "1"; any other
                        // action string closes without calling.
                        if ("1".equals(action)) dialPhone(context, phone);
                    }
                });
    }

    /**
     * 调用系统拨号器打电话
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent call = new Intent(Intent.ACTION_DIAL);
        // For example, phone "12345" becomes the URI "tel:12345".
        call.setData(Uri.parse("tel:" + phone));
        context.startActivity(call);
    }

    /**
     * 查询虚拟号码
     */
    public static void queryVirtualPhone(final Context context, final String oid) {
        // Both null checks return before showLoading, so these paths need no hideLoading.
        if (oid == null) {
            return;
        }
        if (context == null) {
            return;
        }
        LogService.getInstance().logEvent("oid = " + oid);
        showLoading(context);
        new com.peltelin.driver.order_serving.serving.request.ServingRequest().getVirtualPhone(oid, new ResponseListener() {
            @Override
            public void onReceiveResponse(String url, Object response) {
                // The listener delivers Object, so the response is cast; a null response passes
                // the cast and only hides loading.
                NGetVirtualPhoneResponse phone = (NGetVirtualPhoneResponse) response;
                // Hidden before branching, so the indicator is gone before a dialog or toast
                // appears.
                hideLoading(context);
                if (phone != null) {
                    // Success needs errno 0, non-null data and a phone that passes
                    // StringUtils.isEmpty, which also rejects blank text and "null". Otherwise the
                    // server's errmsg is toasted if present; with no errmsg nothing is shown.
                    if (phone.errno == 0 && phone.data != null && !StringUtils.isEmpty(phone.data.mPhone)) {
                        DriverPhoneHelper.dialCallerPhone(context, oid, phone.data.mPhone);
                    } else if (!StringUtils.isEmpty(phone.errmsg)) {
                        ToastUtil.showToast(phone.errmsg);
                    }
                }
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse errResponse) {
                // On error the driver sees no message; only a log event with the oid appended is
                // written.
                hideLoading(context);
                LogService.getInstance().logEvent("NumProtect degrade fail" + oid);
            }
        });

    }

    private static void showLoading(Context context) {
        com.didi.sdk.business.api.UiService.getInstance().showLoading();
    }

    private static void hideLoading(Context context) {
        com.didi.sdk.business.api.UiService.getInstance().hideLoading();
    }

    public static String getDriverPhone() {
        return com.didi.sdk.business.api.DriverInfoService.getInstance().getPhone();
    }
}
