/*
 * Reaches CarDetectHelper through RuleCheckOptions rather than a callback. A click tracks
 * CARAPPEALING, finishes the activity, then reports code 105 via ResultBridge.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

import com.didi.safety.god.bridge.ResultBridge;

class OptionCarAppealClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    OptionCarAppealClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.trackClick(options.helper, "CARAPPEALING");
        options.helper.activity.finish();
        ResultBridge.getInstance().notifyResult(105, "车型申诉中");
    }
}
