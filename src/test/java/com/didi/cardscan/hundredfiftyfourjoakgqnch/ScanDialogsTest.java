/*
 * Checks ScanDialogs under Robolectric: the scan result dialog's content, how it resists dismissal
 * and which events it tracks; that no dialog appears without a card number; and that the
 * permission dialog closes before calling its listeners. Listener calls are recorded as strings in
 * calls and tracked events are read back as ids, so each test compares whole ordered lists.
 */
package com.didi.cardscan.hundredfiftyfourjoakgqnch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.didi.cardscan.R;
import com.didi.cardscan.model.ScanResult;
import com.didi.cardscan.view.CardNumberContainer;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanDialogsTest {
    private Activity activity;
    /**
     * A fresh list per test, because JUnit builds a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Clears events left by earlier tests, so eventIds sees only this test's.
        Omega.clearTrackedEvents();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private List<String> eventIds() {
        List<String> ids = new ArrayList<>();
        for (Event e : Omega.getTrackedEvents()) {
            ids.add(e.getEventId());
        }
        return ids;
    }

    /**
     * Records each callback as text: confirm with "123" appears as "confirm 123", and close as
     * "close".
     */
    private ScanDialogs.ScanResultListener listener() {
        return new ScanDialogs.ScanResultListener() {
            @Override
            public void onConfirm(String cardNumber) {
                calls.add("confirm " + cardNumber);
            }

            @Override
            public void onClose() {
                calls.add("close");
            }
        };
    }

    @Test
    public void scanResultDialogShowsNumberAndConfirms() {
        ScanResult result = new ScanResult();
        // Padded with spaces to show the dialog trims the number: " 6222020200112233 " must come
        // out as "6222020200112233".
        result.cardNumber = " 6222020200112233 ";
        // Any small bitmap will do; the test only checks that the same object reaches the image
        // view.
        result.bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        ScanDialogs.showScanResultDialog(activity, result, listener());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog tracks exactly one event before any click.
        assertEquals(List.of("addBankCard_show_OcrcardNoModal"), eventIds());
        ImageView image = dialog.findViewById(R.id.dialog_scan_result_image);
        assertSame(result.bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        CardNumberContainer container = dialog.findViewById(R.id.dialog_scan_result_container);
        assertEquals("6222020200112233", container.getCardNumber());

        ShadowDialog shadow = shadowOf(dialog);
        assertFalse(shadow.isCancelable());
        assertFalse(shadow.isCancelableOnTouchOutside());
        // Reads the dialog's key listener from its field so the test can call it with hand-made
        // key events.
        DialogInterface.OnKeyListener keys = ReflectionHelpers.getField(dialog, "mOnKeyListener");
        // The back key is consumed while other keys pass through, and onBackPressed below leaves
        // the dialog open, so only the buttons close it.
        assertTrue(keys.onKey(dialog, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(keys.onKey(dialog, KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The edited number has spaces, and the confirm callback must get them stripped: "6222
        // 0202 0011 9999" becomes "6222020200119999".
        container.setCardNumber("6222 0202 0011 9999");
        dialog.findViewById(R.id.dialog_scan_result_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("confirm 6222020200119999"), calls);
        // The click event comes second, after the show event at index 0.
        assertEquals("addBankCard_click_OcrcardNo_confirmBtn", eventIds().get(1));
    }

    @Test
    public void closeButtonDismissesAndCallsOnClose() {
        ScanResult result = new ScanResult();
        result.cardNumber = "6222";
        ScanDialogs.showScanResultDialog(activity, result, listener());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ImageView image = dialog.findViewById(R.id.dialog_scan_result_image);
        // No bitmap was set, so the image view stays empty.
        assertNull(image.getDrawable());
        dialog.findViewById(R.id.dialog_scan_result_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("close"), calls);
        // Only the show event is tracked; closing adds none.
        assertEquals(1, eventIds().size());
    }

    @Test
    public void noDialogWithoutNumber() {
        // A null result, a null number and an empty number must each be refused before any dialog
        // or event appears.
        ScanDialogs.showScanResultDialog(activity, null, listener());
        ScanDialogs.showScanResultDialog(activity, new ScanResult(), listener());
        ScanResult empty = new ScanResult();
        empty.cardNumber = "";
        ScanDialogs.showScanResultDialog(activity, empty, listener());

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Omega.getTrackedEvents().isEmpty());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void permissionDialogButtonsDismissThenCall() {
        // Runs the same checks for both buttons, and each pass shows a new dialog.
        for (int button : new int[]{R.id.dialog_permission_error_cancel, R.id.dialog_permission_error_confirm}) {
            // Each listener records whether the latest dialog was still showing when it was
            // called, so "false" proves the dismiss came first.
            ScanDialogs.showPermissionErrorDialog(activity,
                    v -> calls.add("cancel " + ShadowDialog.getLatestDialog().isShowing()),
                    v -> calls.add("confirm " + ShadowDialog.getLatestDialog().isShowing()));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // The calls come in button order, and both listeners saw the dialog already closed.
        assertEquals(List.of("cancel false", "confirm false"), calls);
    }
}
