/*
 * On click, requests VIN analysis for uploadResp.vin, shows the loading dialog, tracks
 * CLICKREGETVIN and counts the attempt on the helper. VinAnalyzeCallback then reads the dialog,
 * button, text view and uploadResp back through this listener.
 */
package com.didi.safety.god2020.collect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god2020.net.GodRequestManager;
import com.didi.sdk.view.dialog.LoadingDialogFragment;

class VinAnalyzeClickListener implements View.OnClickListener {
    final CarDetectHelper helper;
    final LoadingDialogFragment loadingDialog;
    final UploadResp2 uploadResp;
    final Button button;
    final TextView textView;

    VinAnalyzeClickListener(CarDetectHelper helper, LoadingDialogFragment loadingDialog,
                            UploadResp2 uploadResp, Button button, TextView textView) {
        this.helper = helper;
        this.loadingDialog = loadingDialog;
        this.uploadResp = uploadResp;
        this.button = button;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        loadingDialog.show(helper.activity.getSupportFragmentManager(), "loading");
        CarDetectHelper.trackClick(helper, "CLICKREGETVIN");
        // The count rises on every click, before the request is sent, whether or not the analysis
        // later succeeds.
        helper.vinRetryCount++;
        GodRequestManager.getInstance().analyzeVin(uploadResp.vin, new VinAnalyzeCallback(this));
    }
}
