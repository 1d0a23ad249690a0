/*
 * Installed by RuleCheckCallback for errno 100010. A click tracks CARAPPEALING, finishes the
 * hosting activity and reports code 105 through ResultBridge.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

import com.didi.safety.god.bridge.ResultBridge;

class CarAppealClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    CarAppealClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.trackClick(callback.listener.helper, "CARAPPEALING");
        callback.listener.helper.activity.finish();
        ResultBridge.getInstance().notifyResult(105, "车型申诉中");
    }
}
