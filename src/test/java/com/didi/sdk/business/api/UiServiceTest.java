/*
 * Checks that UiService turns a DialogInfo into a dialog fragment of the selected style inside a
 * Robolectric FragmentActivity. It also checks that button taps, dismissal and the loading
 * indicator add and remove fragments as expected. setUp builds a fresh activity for every test and
 * keeps its FragmentManager in fm. show() registers a listener that writes each callback into
 * calls, then drains the main looper so the fragment transaction has committed before the
 * assertions read fm. The dialog style lives on the UiService singleton, so every test sets it
 * first and does not rely on test order.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfournfcehi.DialogStyle;
import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;
import com.didi.sdk.view.dialog.LoadingDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiServiceTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FragmentManager fm;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        ForegroundStateManager.getInstance();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
    }

    /**
     * Title plus two buttons in a fixed order: cancel "No" at index 0 and highlighted confirm
     * "Yes" at index 1. Tests later pick buttons by that index.
     */
    private DialogInfo.Builder dialog() {
        return new DialogInfo.Builder().setTitle("Call")
                .addButton(new DialogButtonInfo.Builder().setType(DialogButtonInfo.TYPE_CANCEL).setText("No").build())
                .addButton(new DialogButtonInfo.Builder().setType(DialogButtonInfo.TYPE_CONFIRM).setHighlight(true).setText("Yes").build());
    }

    /**
     * Each callback becomes one string, "id text action", so a test can compare the whole history
     * with calls.toString(). Returns the first fragment, or null when nothing was added.
     */
    private Fragment show(DialogInfo info) {
        DialogServiceProvider.DialogListener<DialogButtonInfo> listener =
                (id, button, action) -> calls.add(id + " " + button.getText() + " " + action);
        UiService.getInstance().showDialog(activity, info, listener);
        // The fragment transaction is posted to the main looper. Without idle() the fragment list
        // would still be empty here and requireView() would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return fm.getFragments().isEmpty() ? null : fm.getFragments().get(0);
    }

    @Test
    public void hhDialogShowsContentAndButtonTapDismissesAndReports() {
        UiService.getInstance().setDialogStyle(DialogStyle.HH);
        // Braces are highlight markup, so the rendered message drops them: "Dial {138}?" is
        // expected to show as "Dial 138?".
        Fragment f = show(dialog().setMessage("Dial {138}?").build());
        assertTrue(f instanceof HHDialogFragment);
        View root = f.requireView();
        assertEquals("Call", ((TextView) root.findViewById(R.id.biz_dialog_title)).getText().toString());
        TextView msg = root.findViewById(R.id.biz_dialog_msg);
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("Dial 138?", msg.getText().toString());
        LinearLayout buttons = root.findViewById(R.id.biz_dialog_btn_group);
        assertEquals(2, buttons.getChildCount());

        // The tag is read before the click because dismissal removes the fragment, and the
        // listener's id is expected to equal this tag.
        String tag = f.getTag();
        // Child 1 is the "Yes" confirm button, because the button group follows the builder's
        // order.
        buttons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The one recorded call holds the fragment's tag, the tapped button's text and action 1.
        // The empty fragment list that follows shows the tap also dismissed the dialog.
        assertEquals("[" + tag + " Yes 1]", calls.toString());
        assertTrue(fm.getFragments().isEmpty());
    }

    @Test
    public void kfStyleWithoutMessageAndLoading() {
        UiService.getInstance().setDialogStyle(DialogStyle.KF);
        Fragment f = show(dialog().build());
        assertEquals(KfDialogFragment.class, f.getClass());
        assertEquals(View.GONE, f.requireView().findViewById(R.id.biz_dialog_msg).getVisibility());
        ((KfDialogFragment) f).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // A null activity and a null listener must not add any dialog. That is why exactly one
        // fragment, the loading dialog, is expected below.
        UiService.getInstance().showDialog(null, dialog().build(), null);
        UiService.getInstance().showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fm.getFragments().size());
        assertTrue(fm.getFragments().get(0) instanceof LoadingDialogFragment);
        UiService.getInstance().hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.getFragments().isEmpty());
    }

    @Test
    public void aShowingDialogOfEitherStyleIsDroppedWhenTheActivityIsRecreated() {
        // Both styles run through the same steps, so each dialog class on its own must be
        // discarded when the activity is rebuilt.
        for (int style : new int[]{DialogStyle.HH, DialogStyle.KF}) {
            UiService.getInstance().setDialogStyle(style);
            show(dialog().build());
            // recreate() returns a new activity instance. activity and fm must be read again,
            // because the old FragmentManager belongs to the destroyed activity.
            activity = controller.recreate().get();
            fm = activity.getSupportFragmentManager();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fm.getFragments().isEmpty());
        }
    }
}
