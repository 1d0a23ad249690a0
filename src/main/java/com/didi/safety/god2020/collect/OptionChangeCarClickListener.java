package com.didi.safety.god2020.collect;

import android.view.View;

import com.didi.safety.god.bridge.ResultBridge;

/**
 * Mirrors ChangeCarClickListener but reaches helper through RuleCheckOptions. Keep code 104 and its
 * message in sync.
 */
class OptionChangeCarClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    OptionChangeCarClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.trackClick(options.helper, "CHANGECAR");
        options.helper.activity.finish();
        ResultBridge.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}
