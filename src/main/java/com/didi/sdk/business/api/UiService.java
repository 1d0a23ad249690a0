/*
 * Process-wide UI helper. showDialog picks a factory from the current style, builds the dialog,
 * wires the listener and adds the dialog to the activity's fragment manager under a fresh tag.
 * Loading dialogs go on the activity ForegroundStateManager last saw resumed. The loading field
 * allows only one loading dialog until hideLoading clears it.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfournfcehi.DialogStyle;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;
import com.didi.sdk.view.dialog.LoadingDialogFragment;

/** Shows the SDK's dialogs in the app's dialog style, and one loading dialog at a time. */
public final class UiService {
    private static final UiService INSTANCE = new UiService();

    /**
     * HH unless setDialogStyle says otherwise; read at each showDialog call, so a change affects
     * only dialogs shown afterwards.
     */
    private int dialogStyle = DialogStyle.HH;
    private int dialogCount;
    private LoadingDialogFragment loading;

    private UiService() {
    }

    public static UiService getInstance() {
        return INSTANCE;
    }

    public void setDialogStyle(@DialogStyle int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    /**
     * Shows on the activity the dialog the style's factory builds; a button tap dismisses it and
     * tells the listener. Nothing shows without a live FragmentActivity.
     */
    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo dialogInfo,
                           DialogServiceProvider.DialogListener<? super DialogButtonInfo> listener) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        DialogServiceProvider.DialogFactory factory = dialogStyle == DialogStyle.KF
                ? KfDialogFragment::new : new HHDialogFactory();
        KfDialogFragment dialog = factory.create(dialogInfo);
        // The listener is set before the fragment is added. The counter in the tag below gives
        // each dialog its own tag (biz_dialog_1, biz_dialog_2 and so on), so several can be shown
        // at once.
        dialog.setDialogListener(listener);
        // Allowing state loss: an answer may arrive after the driver left the activity (Home).
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(dialog, "biz_dialog_" + (++dialogCount)).commitAllowingStateLoss();
    }

    /** Shows a loading dialog on the top activity, unless one is showing. */
    public void showLoading() {
        Activity top = ForegroundStateManager.getInstance().getTopActivity();
        if (loading != null || !(top instanceof FragmentActivity) || top.isFinishing()) {
            return;
        }
        loading = new LoadingDialogFragment();
        loading.show(((FragmentActivity) top).getSupportFragmentManager(), "biz_loading");
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismissAllowingStateLoss();
            // Cleared only here; a loading dialog closed any other way leaves the field set and
            // blocks showLoading until hideLoading runs.
            loading = null;
        }
    }
}
