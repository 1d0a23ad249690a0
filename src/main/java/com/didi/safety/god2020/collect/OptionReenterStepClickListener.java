/*
 * On click, starts step 8 on the RuleCheckOptions helper, leaving the activity open and sending no
 * ResultBridge result.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class OptionReenterStepClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    OptionReenterStepClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(options.helper, 8);
    }
}
