/*
 * On click, advances the RuleCheckOptions helper with goNextStep, with no tracking, finishing or
 * ResultBridge result.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    RestartClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        options.helper.goNextStep();
    }
}
