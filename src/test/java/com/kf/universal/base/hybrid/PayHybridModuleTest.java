/*
 * Checks that each JS-bridge method of PayHybridModule hands its result back to the hosting
 * Activity. Each method sets RESULT_OK, puts its values into the result Intent and finishes.
 * callFromPage finds the method by the name in its hundredfiftyfourxyxzpla annotation. It invokes
 * that method reflectively with the page's JSON and an empty hundredfiftyfourzkptm, as the bridge
 * would. Every call gets a new Activity, supplied to the module through its constructor lambda, so
 * the result code and finishing state checked belong to that call alone.
 */
package com.kf.universal.base.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.jsbridge.hundredfiftyfourxyxzpla;
import com.didi.onehybrid.jsbridge.hundredfiftyfourzkptm;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PayHybridModuleTest {

    /** Calls the module method whose bridge name is jsName, as the JS bridge does. */
    private static Intent callFromPage(PayHybridModule module, Activity activity, String jsName,
                                       JSONObject param) throws Exception {
        // getMethods lists only public methods, so a bridge method must be public to be found.
        for (Method m : PayHybridModule.class.getMethods()) {
            hundredfiftyfourxyxzpla a = m.getAnnotation(hundredfiftyfourxyxzpla.class);
            // The first match is invoked; a name with no match falls through to the
            // AssertionError.
            if (a != null && a.hundredfiftyfournfcehi().equals(jsName)) {
                m.invoke(module, param, new hundredfiftyfourzkptm() { });
                ShadowActivity shadow = shadowOf(activity);
                assertEquals(Activity.RESULT_OK, shadow.getResultCode());
                assertTrue(activity.isFinishing());
                return shadow.getResultIntent();
            }
        }
        throw new AssertionError("no bridge method " + jsName);
    }

    private static Activity newActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pageResultsSetResultOkAndFinish() throws Exception {
        Activity activity = newActivity();
        PayHybridModule module = new PayHybridModule(() -> activity);
        Intent data = callFromPage(module, activity, "selectedCoupon",
                new JSONObject("{\"coupon_id\":\"c42\",\"select_best_combination\":1}"));
        assertEquals("c42", data.getStringExtra("para_coupons_select"));
        assertEquals(1, data.getIntExtra("para_select_best_combination", -1));

        Activity second = newActivity();
        PayHybridModule missing = new PayHybridModule(() -> second);
        // Missing keys fall back to an empty coupon id and 0 for the best-combination flag.
        data = callFromPage(missing, second, "selectedCoupon", new JSONObject());
        assertEquals("", data.getStringExtra("para_coupons_select"));
        assertEquals(0, data.getIntExtra("para_select_best_combination", -1));

        Activity cancel = newActivity();
        PayHybridModule cancelModule = new PayHybridModule(() -> cancel);
        // Cancelling returns the same empty values as a selection with no keys.
        data = callFromPage(cancelModule, cancel, "cancelSelectedCoupon", new JSONObject());
        assertEquals("", data.getStringExtra("para_coupons_select"));
        assertEquals(0, data.getIntExtra("para_select_best_combination", -1));

        Activity deduction = newActivity();
        JSONObject json = new JSONObject("{\"dachejin\":{\"amount\":3}}");
        data = callFromPage(new PayHybridModule(() -> deduction), deduction, "selectDeduction", json);
        // The whole parameter object goes back as one JSON string, not just its inner field.
        assertEquals(json.toString(), data.getStringExtra("param_change_dachejin"));

        Activity refresh = newActivity();
        data = callFromPage(new PayHybridModule(() -> refresh), refresh, "refreshPayInfo", new JSONObject());
        assertTrue(data.getBooleanExtra("param_refresh_payinfo", false));
    }
}
