/*
 * Checks that TripStateAdapter passes trip state changes to an SdkToken, whose target must
 * implement TripStateCallbacks.TripStateSink for the cast inside the adapter to succeed.
 */
package com.didi.nav.sdk.driver.hundredfiftyfournfcehi.hundredfiftyfournfcehi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.didi.nav.sdk.core.SdkToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripStateAdapterTest {

    @Test
    public void stateChangesReachTheTokenThroughTheSinkCast() {
        SdkToken token = new SdkToken(new TripStateCallbacks.TripStateSink() { });
        TripStateAdapter adapter = new TripStateAdapter(token);
        adapter.onStateChanged(true);
        assertTrue(token.isInTrip());
        adapter.onStateChanged(false);
        assertFalse(token.isInTrip());

        // A plain Object target makes onStateChanged throw ClassCastException, and the token's
        // trip flag stays false, so the flag is never set when the cast fails.
        SdkToken noSink = new SdkToken(new Object());
        try {
            new TripStateAdapter(noSink).onStateChanged(true);
            fail("a target that is no TripStateSink fails the cast");
        } catch (ClassCastException expected) {
            assertFalse(noSink.isInTrip());
        }
    }
}
