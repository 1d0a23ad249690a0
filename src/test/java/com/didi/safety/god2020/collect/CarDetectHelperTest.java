/*
 * Drives CarDetectHelper's VIN analysis step and vehicle rule check step by clicking buttons the
 * helper wires up, with the request base URL pointed at a LocalServer that answers each path with
 * a canned reply. The helper reports which step to go to through the steps::add callback, reports
 * final outcomes through the ResultBridge listener into results, and sends tracked events that
 * lastReport reads. Each click shows a loading dialog fragment, and clickAndAwait waits on the
 * main thread until the reply removes it. setUp builds a fresh activity, upload and helper and
 * also runs in the middle of a test, but never clears steps or results.
 */
package com.didi.safety.god2020.collect;

import static com.peltelin.driver.LocalServerKt.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.R;
import com.didi.safety.god.bridge.ResultBridge;
import com.didi.safety.god.http.ApiReporter;
import com.didi.safety.god.http.UploadResp2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.LocalServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The VIN and rule check steps, driven by clicks, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class CarDetectHelperTest {
    private static final String VIN = "/safety/god/vinAnalyze";
    private static final String RULE = "/safety/god/x1RuleCheck";

    private final LocalServer server = new LocalServer();
    /**
     * These lists are field initialisers and are not cleared by setUp, so a test that calls setUp
     * again sees its entries build up across rounds.
     */
    private final List<Integer> steps = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private UploadResp2 upload;
    private CarDetectHelper helper;
    private TextView title, body;
    private Button primary, secondary;

    @Before
    public void setUp() {
        RequestEnvService.getInstance().setBaseUrl(server.getUrl());
        Omega.clearTrackedEvents();
        ResultBridge.getInstance().setResultListener((code, msg) -> results.add(code + " " + msg));
        upload = new UploadResp2();
        upload.vin = "LVIN0001";
        upload.brandId = "b1";
        upload.seriesId = "s1";
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // The car_card supplier is what shows up as the card and collectType attributes, and
        // steps::add receives every step number the helper moves to.
        helper = new CarDetectHelper(activity, () -> "car_card", upload, 4, steps::add);
        title = new TextView(activity);
        body = new TextView(activity);
        primary = new Button(activity);
        secondary = new Button(activity);
    }

    @After
    public void tearDown() {
        ResultBridge.getInstance().setResultListener(null);
        server.stop();
    }

    /** Clicks, checks the loading dialog is up, and waits until the callback took it down. */
    private void clickAndAwait(Button button) {
        button.performClick();
        // Running the pending fragment transactions now makes the loading dialog added and showing
        // before the assertion, not at some later looper pass.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(helper.loadingDialog.getDialog().isShowing());
        // The dialog leaves only after the reply has been handled, so every later assertion sees
        // the state left by that reply.
        awaitMain(() -> !helper.loadingDialog.isAdded());
    }

    /**
     * Keeps the attributes of the last API report among all tracked events, or null if none was
     * sent.
     */
    private Map<String, Object> lastReport() {
        Map<String, Object> attrs = null;
        for (Event e : Omega.getTrackedEvents()) {
            if (ApiReporter.EVENT_ID.equals(e.getEventId())) {
                attrs = e.getAttrs();
            }
        }
        return attrs;
    }

    /**
     * Builds a failing rule check body whose title and body text carry the errno, e.g. 100009
     * gives title T100009 and body B100009 wrapped in bold tags that the helper must strip.
     */
    private String ruleFailure(int errno) {
        return "{\"errno\":" + errno + ",\"errmsg\":\"no\",\"data\":{\"title\":\"T" + errno
                + "\",\"body\":\"<b>B" + errno + "</b>\",\"rentCarUrl\":\"https://rent.example/x\"}}";
    }

    @Test
    public void vinAnalysisKeepsTheButtonOnFailureAndMovesToStepFiveAfterSuccess() {
        TextView carInfo = new TextView(activity);
        // Clearing brandId lets the test see that a failed analysis leaves it untouched while a
        // successful one fills it in.
        upload.brandId = null;
        helper.bindVinStep(primary, carInfo);

        server.answer(VIN, 200, "{\"errno\":500,\"errmsg\":\"busy\"}");
        clickAndAwait(primary);
        // Each click counts as a try whatever its outcome: one after the failure, two after the
        // success.
        assertEquals(1, helper.vinRetryCount);
        assertNull(upload.brandId);
        // The button keeps its original empty text after a failure, so the user can tap it again.
        assertEquals("", primary.getText().toString());

        server.answer(VIN, 200, "{\"errno\":0,\"data\":{\"carInfo\":\"<b>Brand X</b>\",\"brandId\":\"b7\",\"seriesId\":\"s9\"}}");
        clickAndAwait(primary);
        assertEquals(2, helper.vinRetryCount);
        // The second request carries the upload's VIN as the query parameter.
        assertTrue(server.getRequests().get(1).endsWith("vin=LVIN0001"));
        assertEquals(activity.getString(R.string.safety_god_x1_btn_text_step1), primary.getText().toString());
        // The carInfo HTML is shown as plain text, with the bold tags removed.
        assertEquals("Brand X", carInfo.getText().toString());
        assertEquals("b7", upload.brandId);
        assertEquals("s9", upload.seriesId);
        Event click = Omega.getTrackedEvents().get(0);
        assertEquals("CLICKREGETVIN", click.getAttrs().get("button"));
        assertEquals("car_card", click.getAttrs().get("card"));

        // After a success the same button moves on to step 5 instead of asking the server again,
        // so the request count stays at two.
        primary.performClick();
        assertEquals(List.of(5), steps);
        assertEquals(2, server.getRequests().size());
    }

    @Test
    public void ruleCheckSuccessReportsAndMovesOn() {
        helper.bindRuleCheckStep(title, body, primary, secondary);
        server.answer(RULE, 200, "{\"errno\":0,\"data\":{}}");
        clickAndAwait(primary);

        // The rule check sends the upload's brand and series ids as query parameters.
        assertTrue(server.getRequests().get(0).endsWith("brandId=b1&seriesId=s1"));
        Map<String, Object> report = lastReport();
        assertEquals("X1RuleCheck", report.get("cmd"));
        assertEquals("car_card", report.get("collectType"));
        assertEquals(100000, report.get("apiCode"));
        assertEquals(1, report.get("code"));
        assertEquals(List.of(5), steps);
    }

    @Test
    public void answerAfterHomeStillTakesTheLoadingDialogDown() {
        helper.bindRuleCheckStep(title, body, primary, secondary);
        server.answer(RULE, 200, "{\"errno\":0,\"data\":{}}");
        CountDownLatch gate = new CountDownLatch(1);
        server.setGate(gate);
        primary.performClick();
        // The gate holds the reply until the activity has been paused, saved and stopped, so the
        // answer comes back after state was saved and must still remove the dialog.
        controller.pause().saveInstanceState(new Bundle()).stop();
        gate.countDown();
        awaitMain(() -> !helper.loadingDialog.isAdded());
        assertEquals(List.of(5), steps);
    }

    @Test
    public void ruleCheckFailuresRewireBothButtons() {
        String redetect = activity.getString(R.string.safety_god_redetect_btn_text);
        helper.bindRuleCheckStep(title, body, primary, secondary);
        // Each of the three rounds gives a different errno and checks which labels the two buttons
        // get and what each does.
        server.answer(RULE, 200, ruleFailure(100009));
        clickAndAwait(primary);
        Map<String, Object> report = lastReport();
        assertEquals(100009, report.get("apiCode"));
        assertEquals(2, report.get("code"));
        assertEquals("no", report.get("errMsg"));
        assertEquals("T100009", title.getText().toString());
        // The body is shown with its HTML tags removed.
        assertEquals("B100009", body.getText().toString());
        assertEquals("换车绑定", primary.getText().toString());
        assertEquals(redetect, secondary.getText().toString());
        // Here the secondary button redetects and adds step 6, while the primary one ends with
        // result 104 and finishes the activity.
        secondary.performClick();
        primary.performClick();
        assertEquals(List.of(6), steps);
        assertEquals(List.of("104 车型不符合规则，换车绑定"), results);
        assertTrue(activity.isFinishing());

        // setUp rebuilds the activity and helper, but steps and results keep the entries of the
        // earlier round.
        setUp();
        helper.bindRuleCheckStep(title, body, primary, secondary);
        server.answer(RULE, 200, ruleFailure(100010));
        clickAndAwait(primary);
        assertEquals(redetect, primary.getText().toString());
        assertEquals("继续提交", secondary.getText().toString());
        // Only step 7 and result 105 are added in this round, as the expected lists show.
        primary.performClick();
        secondary.performClick();
        assertEquals(List.of(6, 7), steps);
        assertEquals("105 车型申诉中", results.get(1));

        setUp();
        helper.bindRuleCheckStep(title, body, primary, secondary);
        server.answer(RULE, 200, ruleFailure(100011));
        clickAndAwait(primary);
        assertEquals("租车/购车加盟", secondary.getText().toString());
        primary.performClick();
        secondary.performClick();
        assertEquals(List.of(6, 7, 8), steps);
        assertEquals("106 暂不支持公司车辆", results.get(2));
        // The rent-car URL from the reply is opened as the data of a started activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://rent.example/x", opened.getDataString());
    }

    @Test
    public void ruleDialogAndNetworkErrorLeaveTheButtons() {
        helper.bindRuleCheckStep(title, body, primary, secondary);
        // This errno shows its title and body in an AlertDialog and leaves the primary button text
        // unchanged.
        server.answer(RULE, 200, ruleFailure(100008));
        clickAndAwait(primary);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("T100008", shadowOf(dialog).getTitle().toString());
        assertEquals("B100008", shadowOf(dialog).getMessage().toString());
        assertEquals("", primary.getText().toString());

        // Nothing listens on port 1, so the request fails before any answer, and the report has
        // code 3, an errMsg and no apiCode.
        RequestEnvService.getInstance().setBaseUrl("http://127.0.0.1:1/");
        clickAndAwait(primary);
        Map<String, Object> report = lastReport();
        assertEquals(3, report.get("code"));
        assertFalse(report.containsKey("apiCode"));
        assertTrue(report.containsKey("errMsg"));
        // A network failure leaves the title empty and moves to no step.
        assertEquals("", title.getText().toString());
        assertTrue(steps.isEmpty());
    }

    @Test
    public void ruleOptionsActOnTheirResult() {
        X1RuleCheckResp2 result = new X1RuleCheckResp2();
        result.rentCarUrl = "https://rent.example/y";
        Button changeCar = new Button(activity), appeal = new Button(activity), rentCar = new Button(activity),
                redetect = new Button(activity), redetectStep = new Button(activity),
                reenterStep = new Button(activity), restart = new Button(activity);
        // bindRuleOptions wires the seven buttons straight to the given result, with no request
        // made.
        helper.bindRuleOptions(result, changeCar, appeal, rentCar, redetect, redetectStep, reenterStep, restart);

        // The five clicks, restart twice among them, add the steps 5 to 9 in order.
        restart.performClick();
        redetect.performClick();
        redetectStep.performClick();
        reenterStep.performClick();
        restart.performClick();
        assertEquals(List.of(5, 6, 7, 8, 9), steps);

        // The three outcome buttons report results 104, 105 and 106 in click order; the rent-car
        // one opens the result's URL and the activity ends up finishing.
        changeCar.performClick();
        appeal.performClick();
        rentCar.performClick();
        assertEquals(List.of("104 车型不符合规则，换车绑定", "105 车型申诉中", "106 暂不支持公司车辆"), results);
        assertEquals("https://rent.example/y",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
