/*
 * Checks the two result handlers that sit between a service reply and a ResultCallback. The
 * Recorder stores every bundle and error it receives in arrival order, so each test can tell
 * whether the handler forwarded a reply, converted it, or acted on it without replying.
 */
package com.unionpay.tsmservice.mi.result.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.tsmservice.mi.ResultCallback;
import com.unionpay.tsmservice.mi.result.QueryVendorPayStatusForAddingCardResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerTest {

    /** Keeps what the handler hands on. */
    private static class Recorder implements ResultCallback {
        final List<Bundle> results = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override
        public void onResult(Bundle data) {
            results.add(data);
        }

        @Override
        public void onError(String errorCode, String errorDesc) {
            // Joining code and description with a colon lets one list record both in the order
            // they arrive.
            errors.add(errorCode + ":" + errorDesc);
        }
    }

    @Test
    public void vendorPayStatusResultParsedAndHandedOn() throws Exception {
        Recorder cb = new Recorder();
        QueryVendorPayStatusForAddingCardResultHandler handler =
                new QueryVendorPayStatusForAddingCardResultHandler(7, cb);
        Bundle data = new Bundle();
        data.putString("result", "{\"status\":\"1\"}");
        // The JSON string under result is parsed and wrapped in a parcelable result, and the
        // bundle handed on carries errorCode 10000.
        handler.onResult(data);

        Bundle out = cb.results.get(0);
        assertEquals("10000", out.getString("errorCode"));
        QueryVendorPayStatusForAddingCardResult result = out.getParcelable("result");
        assertEquals("1", result.getJson().getString("status"));

        // A bundle without result produces no result; it becomes an error whose code is
        // ResultHandler.ERROR_PARSE, while errors from the service pass through as given.
        handler.onResult(new Bundle());
        handler.onError("10020", "busy");
        assertEquals(1, cb.results.size());
        assertEquals(ResultHandler.ERROR_PARSE, cb.errors.get(0).split(":")[0]);
        assertEquals("10020:busy", cb.errors.get(1));
    }

    @Test
    public void passthroughLaunchesNamedActivityOrForwards() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Recorder cb = new Recorder();
        PassthroughResultHandler handler = new PassthroughResultHandler(3, cb, app);

        Bundle launch = new Bundle();
        // startActivity set to 1 makes the handler launch the named activity instead of replying:
        // the component comes from activityPackageName and activityPath, and packageName and
        // encryptData are copied as extras.
        launch.putInt("startActivity", 1);
        launch.putString("activityPackageName", "com.example.wallet");
        launch.putString("activityPath", "com.example.wallet.AddCardActivity");
        launch.putString("packageName", "com.peltelin.driver");
        launch.putString("encryptData", "enc");
        launch.putInt("startActivityFlag", Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.onResult(launch);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.wallet", started.getComponent().getPackageName());
        assertEquals("com.example.wallet.AddCardActivity", started.getComponent().getClassName());
        assertEquals("com.peltelin.driver", started.getStringExtra("packageName"));
        assertEquals("enc", started.getStringExtra("encryptData"));
        // The flags equal startActivityFlag alone, with nothing added, and the callback receives
        // no result.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(0, cb.results.size());

        Bundle plain = new Bundle();
        plain.putString("errorCode", "10000");
        handler.onResult(plain);
        handler.onError("card", "10019");
        assertNull(shadowOf(app).getNextStartedActivity());
        // Without startActivity the handler starts nothing and passes the very same bundle on, and
        // errors keep their argument order.
        assertSame(plain, cb.results.get(0));
        assertEquals("card:10019", cb.errors.get(0));
    }
}
