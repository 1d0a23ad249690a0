/*
 * Starts the X1 rule check on click. It shows the loading dialog, tracks SUBMIT, builds a fresh
 * report map and sends uploadResp's brandId and seriesId to GodRequestManager with a
 * RuleCheckCallback. Its fields are the state that callback and its button listeners read back.
 */
package com.didi.safety.god2020.collect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.net.GodRequestManager;
import com.didi.sdk.view.dialog.LoadingDialogFragment;

import java.util.HashMap;
import java.util.Map;

class RuleCheckSubmitClickListener implements View.OnClickListener {
    final CarDetectHelper helper;
    final LoadingDialogFragment loadingDialog;
    final UploadResp2 uploadResp;
    /**
     * RuleCheckCallback.onFailed rewrites these for errnos 100009 to 100011.
     */
    final TextView titleView, bodyView;
    final Button primaryButton, secondaryButton;

    RuleCheckSubmitClickListener(CarDetectHelper helper, LoadingDialogFragment loadingDialog,
                                 UploadResp2 uploadResp, TextView titleView, TextView bodyView,
                                 Button primaryButton, Button secondaryButton) {
        this.helper = helper;
        this.loadingDialog = loadingDialog;
        this.uploadResp = uploadResp;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public void onClick(View v) {
        loadingDialog.show(helper.activity.getSupportFragmentManager(), "loading");
        CarDetectHelper.trackClick(helper, "SUBMIT");
        // A new map for each click, so report fields from one attempt don't carry into the next.
        Map resultMap = new HashMap();
        resultMap.put("cmd", "X1RuleCheck");
        resultMap.put("collectType", helper.card.getCardName());
        GodRequestManager.getInstance().checkX1Rule(uploadResp.brandId, uploadResp.seriesId,
                new RuleCheckCallback(this, resultMap));
    }
}
