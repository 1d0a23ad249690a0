/*
 * Holds one card's car detection state: the activity, the upload result, the current step and a
 * shared loading dialog. It hands that state to click listeners for the VIN step, the rule check
 * step and the rule options. Those listeners and the host interact through package-level static
 * helpers: startStep and goNextStep change the step and notify the StepListener, trackClick logs a
 * click with the current step, and showRuleDialog shows HTML rule text in an alert. Because step
 * is only changed through startStep, the host's listener hears every move made through this class.
 */
package com.didi.safety.god2020.collect;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.god.http.UploadResp2;
import com.didi.sdk.view.dialog.LoadingDialogFragment;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the car detection flow of one card in its activity: it wires the buttons of the VIN step,
 * the rule check step and the rule options, and moves between the numbered steps, which the host
 * shows through its StepListener.
 */
public class CarDetectHelper {
    public static final String EVENT_CLICK = "safety_god_car_detect_click";

    /** The collect card the flow runs for. */
    public interface Card {
        String getCardName();
    }

    public interface StepListener {
        void onStep(int step);
    }

    final FragmentActivity activity;
    final Card card;
    final UploadResp2 uploadResp;
    final StepListener stepListener;
    /**
     * One instance is handed to both the VIN and rule check listeners, so they work with the same
     * dialog fragment.
     */
    final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();
    int vinRetryCount;
    /**
     * The current step number. After construction only startStep changes it here, and trackClick
     * reports it.
     */
    int step;

    /**
     * step is the starting step; the listener is not told about it, only about later moves.
     */
    public CarDetectHelper(FragmentActivity activity, Card card, UploadResp2 uploadResp, int step,
                           StepListener stepListener) {
        this.activity = activity;
        this.card = card;
        this.uploadResp = uploadResp;
        this.step = step;
        this.stepListener = stepListener;
    }

    /** The VIN step: the button analyzes uploadResp.vin and the text view shows the car found. */
    public void bindVinStep(Button analyzeButton, TextView carInfoView) {
        // The listener gets this helper together with the shared dialog, uploadResp and both
        // views.
        analyzeButton.setOnClickListener(
                new VinAnalyzeClickListener(this, loadingDialog, uploadResp, analyzeButton, carInfoView));
    }

    /** The rule check step: the primary button submits; a failure rewires both buttons. */
    public void bindRuleCheckStep(TextView titleView, TextView bodyView, Button primaryButton,
                                  Button secondaryButton) {
        primaryButton.setOnClickListener(new RuleCheckSubmitClickListener(this, loadingDialog, uploadResp,
                titleView, bodyView, primaryButton, secondaryButton));
    }

    /** The options of a known rule check result; a view the page lacks is passed as null. */
    public void bindRuleOptions(Object ruleCheckResult, View changeCar, View carAppeal, View rentCar,
                                View redetect, View redetectStep, View reenterStep, View restart) {
        // All seven option listeners share one RuleCheckOptions, which holds this helper and the
        // given result.
        RuleCheckOptions options = new RuleCheckOptions(this, ruleCheckResult);
        wire(changeCar, new OptionChangeCarClickListener(options));
        wire(carAppeal, new OptionCarAppealClickListener(options));
        wire(rentCar, new OptionRentCarClickListener(options));
        wire(redetect, new OptionRedetectClickListener(options));
        wire(redetectStep, new OptionRedetectStepClickListener(options));
        wire(reenterStep, new OptionReenterStepClickListener(options));
        wire(restart, new RestartClickListener(options));
    }

    /**
     * A null view is skipped instead of throwing.
     */
    private static void wire(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    void goNextStep() {
        // Always advances by exactly one: from step 2 the flow goes to 3, and the listener hears
        // 3.
        startStep(this, step + 1);
    }

    /**
     * Sets step before notifying, so code that reads step during onStep sees the new value. There
     * is no range check, so any int is accepted.
     */
    static void startStep(CarDetectHelper helper, int step) {
        helper.step = step;
        helper.stepListener.onStep(step);
    }

    /**
     * Each event carries the button name, the card's name and the step at the moment of the click.
     * A null card makes this throw.
     */
    static void trackClick(CarDetectHelper helper, String button) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("button", button);
        attrs.put("card", helper.card.getCardName());
        attrs.put("step", helper.step);
        Omega.trackEvent(EVENT_CLICK, attrs);
    }

    /** Shows the rules the car does not meet; body is HTML. */
    static void showRuleDialog(CarDetectHelper helper, String title, String body) {
        // Html.fromHtml turns the markup into styled text. The OK button only closes the dialog
        // because its listener is null. The builder needs the activity, not an application
        // context.
        new AlertDialog.Builder(helper.activity)
                .setTitle(title)
                .setMessage(Html.fromHtml(body))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
