/*
 * Primary button handler for errno 100011 in RuleCheckCallback; a click starts step 8 on the
 * helper reached through the callback's listener, leaving the activity open.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class ReenterStepClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    ReenterStepClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(callback.listener.helper, 8);
    }
}
