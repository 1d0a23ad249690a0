/*
 * Secondary button handler for errno 100011. A click tracks RENTCAR, opens a URL, finishes the
 * activity and reports code 106.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

import com.didi.safety.god.bridge.ResultBridge;
import com.didi.safety.god.bridge.UrlOpener;
import com.didi.safety.god.http.X1RuleCheckResp2;

class RentCarClickListener implements View.OnClickListener {
    final RuleCheckCallback callback;

    RentCarClickListener(RuleCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.trackClick(callback.listener.helper, "RENTCAR");
        // innerResult is the same HttpCallback field RuleCheckCallback reads for title and body;
        // the cast assumes it holds an X1RuleCheckResp2.
        UrlOpener.open(((X1RuleCheckResp2) callback.innerResult).rentCarUrl);
        callback.listener.helper.activity.finish();
        ResultBridge.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}
