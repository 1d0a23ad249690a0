/*
 * Checks that PayTracker adds the current order's fields to each tracked event, reading them from
 * PayParamsHolder at the moment of the call. The recorded events and the params are both static
 * and shared between tests. setUp empties both, and tearDown clears the params again.
 */
package com.kf.universal.base.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayTrackerTest {

    @Before
    public void setUp() {
        Omega.clearTrackedEvents();
        PayParamsHolder.INSTANCE.setPayParams(null);
    }

    @After
    public void tearDown() {
        PayParamsHolder.INSTANCE.setPayParams(null);
    }

    @Test
    public void trackEventAddsOrderFields() {
        UniversalPayParams params = new UniversalPayParams();
        params.bid = 260;
        params.oid = "o9";
        params.orderStatus = 5;
        params.carLevel = "600";
        params.source = 3;
        PayParamsHolder.INSTANCE.setPayParams(params);

        Map<String, Object> map = new HashMap<>();
        map.put("scene", "pay");
        PayTracker.trackEvent("pay_sw", map);
        // The params are changed after registration and between the two events, so the second
        // event shows that they are read at each call.
        params.isPrepay = true;
        PayTracker.trackEvent("pay_ck");

        List<Event> events = Omega.getTrackedEvents();
        assertEquals(2, events.size());
        Map<String, Object> attrs = events.get(0).getAttrs();
        assertEquals("pay_sw", events.get(0).getEventId());
        assertEquals("pay", attrs.get("scene"));
        // Order fields go in under the keys business_id, order_id, order_status, carlevel and
        // source, alongside the caller's own entries.
        assertEquals(260, attrs.get("business_id"));
        assertEquals("o9", attrs.get("order_id"));
        assertEquals(5, attrs.get("order_status"));
        assertEquals("600", attrs.get("carlevel"));
        assertEquals(3, attrs.get("source"));
        // With isPrepay set, source is sent as 1 instead of the params' 3.
        assertEquals(1, events.get(1).getAttrs().get("source"));
    }

    @Test
    public void withoutPayParamsMapGoesAsGiven() {
        Map<String, Object> map = new HashMap<>();
        map.put("scene", "pay");
        PayTracker.trackEvent("pay_sw", map);
        PayTracker.trackEvent("pay_ck");

        List<Event> events = Omega.getTrackedEvents();
        // Without params, the caller's map is sent unchanged, and the event without a map gets
        // empty attributes.
        assertEquals(map, events.get(0).getAttrs());
        assertTrue(events.get(1).getAttrs().isEmpty());
    }
}
