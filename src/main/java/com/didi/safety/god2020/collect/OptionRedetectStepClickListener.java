/*
 * On click, starts step 7 on the RuleCheckOptions helper; it neither tracks the click nor finishes
 * the activity.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class OptionRedetectStepClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    OptionRedetectStepClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(options.helper, 7);
    }
}
