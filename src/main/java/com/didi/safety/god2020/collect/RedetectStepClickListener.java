/*
 * Primary button handler for errno 100010 in RuleCheckCallback; a click starts step 7 through the
 * submit listener's helper, without finishing the activity.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class RedetectStepClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RedetectStepClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(callback.listener.helper, 7);
    }
}
