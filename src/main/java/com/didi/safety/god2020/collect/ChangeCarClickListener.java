/*
 * Installed by RuleCheckCallback as the primary button for errno 100009. A click tracks CHANGECAR,
 * finishes the activity reached through the callback's listener, then reports code 104 to
 * ResultBridge.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

import com.didi.safety.god.bridge.ResultBridge;

class ChangeCarClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    ChangeCarClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.trackClick(callback.listener.helper, "CHANGECAR");
        callback.listener.helper.activity.finish();
        ResultBridge.getInstance().notifyResult(104, "车型不符合规则，换车绑定");
    }
}
