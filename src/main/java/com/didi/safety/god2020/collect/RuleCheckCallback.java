/*
 * Handles the X1 rule check response started by RuleCheckSubmitClickListener. Both outcomes fill
 * the shared resultMap, report it through ApiReporter and dismiss the submitter's loading dialog.
 * Success moves the helper to its next step. Failure reads title and body from innerResult; errnos
 * 100009, 100010 and 100011 rewrite the submitter's title, body and two buttons with listeners
 * holding this callback, while 100008 shows a rule dialog.
 */
package com.didi.safety.god2020.collect;

import android.text.Html;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ApiReporter;
import com.didi.safety.god.http.HttpCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.util.LogUtils;

import java.util.Map;

class RuleCheckCallback
        extends HttpCallback<SafetyResponse2<X1RuleCheckResp2>, X1RuleCheckResp2> {
    /**
     * The submit listener owns the helper, dialog and views this callback updates; every button
     * listener created here reaches them through this field.
     */
    final RuleCheckSubmitClickListener listener;
    /**
     * Report map built per click in RuleCheckSubmitClickListener with cmd and collectType; this
     * callback adds code, apiCode and errMsg before reporting it.
     */
    final Map resultMap;

    RuleCheckCallback(RuleCheckSubmitClickListener listener, Map resultMap) {
        this.listener = listener;
        this.resultMap = resultMap;
    }

    @Override
    public void onSuccess(X1RuleCheckResp2 result) {
        resultMap.put("apiCode", 100000);
        resultMap.put("code", 1);
        ApiReporter.report(resultMap);
        listener.loadingDialog.dismiss();
        listener.helper.goNextStep();
    }

    @Override
    public void onFailed(int errno, String errmsg) {
        LogUtils.log("x1RuleCheck onFailed, code===" + errno + ", msg=" + errmsg);
        // Network errors get code 3 and no apiCode; other failures record the errno as apiCode
        // with code 2.
        if (isNetworkError(errno)) {
            resultMap.put("code", 3);
        } else {
            resultMap.put("apiCode", errno);
            resultMap.put("code", 2);
        }
        resultMap.put("errMsg", errmsg);
        ApiReporter.report(resultMap);
        listener.loadingDialog.dismiss();
        // These stay empty strings when innerResult is null, so the branches below then show empty
        // text.
        String title = "";
        String body = "";
        if (innerResult != null) {
            title = ((X1RuleCheckResp2) innerResult).title;
            body = ((X1RuleCheckResp2) innerResult).body;
        }
        LogUtils.log("x1RuleCheck, title===" + title + ", body=" + body);
        if (errno == 100009) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.primaryButton.setText("换车绑定");
            listener.primaryButton.setOnClickListener(new ChangeCarClickListener(this));
            listener.secondaryButton.setText(R.string.safety_god_redetect_btn_text);
            listener.secondaryButton.setOnClickListener(new RedetectClickListener(this));
        } else if (errno == 100010) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.primaryButton.setText(R.string.safety_god_redetect_btn_text);
            listener.primaryButton.setOnClickListener(new RedetectStepClickListener(this));
            listener.secondaryButton.setText("继续提交");
            listener.secondaryButton.setOnClickListener(new CarAppealClickListener(this));
        } else if (errno == 100011) {
            listener.titleView.setText(title);
            listener.bodyView.setText(Html.fromHtml(body));
            listener.primaryButton.setText(R.string.safety_god_redetect_btn_text);
            listener.primaryButton.setOnClickListener(new ReenterStepClickListener(this));
            listener.secondaryButton.setText("租车/购车加盟");
            listener.secondaryButton.setOnClickListener(new RentCarClickListener(this));
        } else if (errno == 100008) {
            // Errno 100008 leaves the buttons as they were and shows the rule dialog instead. Any
            // other errno only reports and dismisses the loading dialog.
            CarDetectHelper.showRuleDialog(listener.helper, title, body);
        }
    }
}
