/*
 * Receives the VIN analysis for VinAnalyzeClickListener and dismisses its loading dialog on both
 * outcomes. On success it updates the text and button, and copies brandId and seriesId into the
 * listener's UploadResp2.
 */
package com.didi.safety.god2020.collect;

import android.text.Html;
import android.text.TextUtils;

import com.didi.safety.god.R;
import com.didi.safety.god.http.HttpCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.VinAnalizeResp2;

class VinAnalyzeCallback extends HttpCallback<SafetyResponse2<VinAnalizeResp2>, VinAnalizeResp2> {
    final VinAnalyzeClickListener listener;

    VinAnalyzeCallback(VinAnalyzeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(VinAnalizeResp2 result) {
        listener.loadingDialog.dismiss();
        listener.button.setText(R.string.safety_god_x1_btn_text_step1);
        // This runs on any success, even with a null result: the button is relabelled and a click
        // then starts step 5 through VinRetryClickListener.
        listener.button.setOnClickListener(new VinRetryClickListener(this));
        if (result != null) {
            // Empty carInfo leaves the view's previous text in place.
            if (!TextUtils.isEmpty(result.carInfo)) {
                listener.textView.setText(Html.fromHtml(result.carInfo));
            }
            listener.uploadResp.brandId = result.brandId;
            listener.uploadResp.seriesId = result.seriesId;
        }
    }

    @Override
    public void onFailed(int errno, String errmsg) {
        listener.loadingDialog.dismiss();
    }
}
