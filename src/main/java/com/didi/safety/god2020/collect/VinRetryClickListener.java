/*
 * Installed by VinAnalyzeCallback after a successful analysis; a click starts step 5 on the helper
 * reached through the callback's listener.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class VinRetryClickListener implements View.OnClickListener {
    final VinAnalyzeCallback callback;

    VinRetryClickListener(VinAnalyzeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(callback.listener.helper, 5);
    }
}
