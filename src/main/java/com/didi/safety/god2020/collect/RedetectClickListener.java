/*
 * Installed by RuleCheckCallback as the secondary button for errno 100009; a click starts
 * detection again at step 6.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class RedetectClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RedetectClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(callback.listener.helper, 6);
    }
}
