/*
 * Checks how SignTracker builds tracked events: trackEvent merges the caller's attributes with
 * parameters from the registered provider, and trackBindError maps an error code to a bind error
 * event, or to none. Tracked events are cleared before each test so indexes start at zero, and the
 * provider is unset afterwards so it does not leak into other tests.
 */
package com.didi.payment.sign.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.kf.universal.base.api.callback.ParamsProvider;
import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.param.ParamRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SignTrackerTest {

    @Before
    public void setUp() {
        Omega.clearTrackedEvents();
    }

    @After
    public void tearDown() {
        ParamsProviderHolder.set(null);
    }

    @Test
    public void trackEventAddsPassengerAndCity() {
        // The registered provider supplies the uid and city id that trackEvent adds to every
        // event.
        ParamRegistry.getInstance().register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> p = new HashMap<>();
                p.put("uid", "2991");
                p.put("city_id", 1);
                return p;
            }

            @Override
            public String getToken(Context context) {
                return "tk";
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("pay_channel", 152);
        // The caller's city_id of 99 loses to the provider's 1, so provider values win when a key
        // appears in both.
        params.put("city_id", 99);
        SignTracker.trackEvent(RuntimeEnvironment.getApplication(), SignTrackConstants.Event.channelClick, params);

        Event event = Omega.getTrackedEvents().get(0);
        assertEquals("kf_payset_sign_channel_ck", event.getEventId());
        // The provider's uid is stored under passenger_id, and the caller's own pay_channel
        // attribute is kept as given.
        assertEquals("2991", event.getAttrs().get("passenger_id"));
        assertEquals(1, event.getAttrs().get("city_id"));
        assertEquals(152, event.getAttrs().get("pay_channel"));
    }

    @Test
    public void bindErrorMapsCodeToChannelEvent() {
        SignTracker.trackBindError(133, "a");
        SignTracker.trackBindError(194, "b");
        SignTracker.trackBindError(134, "c");
        SignTracker.trackBindError(135, "d");
        SignTracker.trackBindError(0, "e");

        List<Event> events = Omega.getTrackedEvents();
        // Of the five codes, 133 and 194 give wechatBindError and 134 gives alipayBindError, while
        // 135 and 0 give no event at all.
        assertEquals(3, events.size());
        assertEquals(SignTrackConstants.Event.wechatBindError, events.get(0).getEventId());
        assertEquals(SignTrackConstants.Event.wechatBindError, events.get(1).getEventId());
        assertEquals(SignTrackConstants.Event.alipayBindError, events.get(2).getEventId());
        assertEquals("c", events.get(2).getAttrs().get("errMsg"));
        // The message goes into the errMsg attribute and the event label is empty.
        assertEquals("", events.get(2).getLabel());
        assertTrue(events.get(0).getAttrs().containsKey("errMsg"));
    }
}
