package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Omega analytics SDK (outside code): every tracked event is kept in memory, in
 * the order it was tracked, where a reader such as a test can see it. Nothing is uploaded.
 */
public final class Omega {
    private static final List<Event> TRACKED = new CopyOnWriteArrayList<>();

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = newEvent(eventId);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }

    public static void trackEvent(Event event) {
        TRACKED.add(event);
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        return new ArrayList<>(TRACKED);
    }

    public static void clearTrackedEvents() {
        TRACKED.clear();
    }
}
