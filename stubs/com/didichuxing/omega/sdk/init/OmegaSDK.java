package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/**
 * Stand-in for the Omega SDK's entry class (outside code): hands events to {@link Omega}, which
 * keeps them in memory.
 */
public final class OmegaSDK {
    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, Object> attrs) {
        Omega.trackEvent(eventId, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, Object> attrs) {
        Event event = Omega.newEvent(eventId);
        event.setLabel(label);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        Omega.trackEvent(event);
    }
}
