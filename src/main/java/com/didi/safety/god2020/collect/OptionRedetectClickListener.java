/*
 * On click, starts step 6 on the CarDetectHelper held by the RuleCheckOptions given at
 * construction.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class OptionRedetectClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    OptionRedetectClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.startStep(options.helper, 6);
    }
}
