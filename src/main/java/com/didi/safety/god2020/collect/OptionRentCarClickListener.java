/*
 * On click, tracks RENTCAR, opens the rentCarUrl from the options' innerResult, finishes the
 * activity and reports code 106.
 */
package com.didi.safety.god2020.collect;

import android.view.View;

import com.didi.safety.god.bridge.ResultBridge;
import com.didi.safety.god.bridge.UrlOpener;
import com.didi.safety.god.http.X1RuleCheckResp2;

class OptionRentCarClickListener implements View.OnClickListener {
    final RuleCheckOptions options;

    OptionRentCarClickListener(RuleCheckOptions options) {
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        CarDetectHelper.trackClick(options.helper, "RENTCAR");
        // The cast assumes innerResult holds an X1RuleCheckResp2; any other type throws
        // ClassCastException at click time.
        UrlOpener.open(((X1RuleCheckResp2) options.innerResult).rentCarUrl);
        options.helper.activity.finish();
        ResultBridge.getInstance().notifyResult(106, "暂不支持公司车辆");
    }
}
