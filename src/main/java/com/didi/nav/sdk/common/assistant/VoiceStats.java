/*
 * Builds one attribute map per event and sends it through Omega.trackEvent. Wake-ups carry the
 * user, page, scene, wake type and request id. Closes carry the request id and close type. The
 * guide's show and click carry only the user id.
 */
package com.didi.nav.sdk.common.assistant;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** Tracks the voice assistant's wake-ups, closes and guide bubble. */
final class VoiceStats {
    static final String EVENT_WAKE_UP = "map_voiceassist_wakeup";
    static final String EVENT_CLOSE = "map_voiceassist_close";
    static final String EVENT_GUIDE_SHOW = "map_voiceassist_guide_show";
    static final String EVENT_GUIDE_CLICK = "map_voiceassist_guide_click";

    private VoiceStats() {
    }

    /** wakeType "1" by wake word or click, "2" while selecting. */
    static void track(String userId, String page, String scene, String wakeType, String requestId) {
        // Null arguments are stored as null values, which HashMap accepts.
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("uid", userId);
        attrs.put("page", page);
        attrs.put("scene", scene);
        attrs.put("wake_type", wakeType);
        attrs.put("request_id", requestId);
        Omega.trackEvent(EVENT_WAKE_UP, attrs);
    }

    static void trackClose(String requestId, int closeType) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("request_id", requestId);
        // closeType is boxed to an Integer, so this attribute is numeric while the others are
        // strings.
        attrs.put("close_type", closeType);
        Omega.trackEvent(EVENT_CLOSE, attrs);
    }

    static void onShow(String userId) {
        trackUser(EVENT_GUIDE_SHOW, userId);
    }

    static void onClick(String userId) {
        trackUser(EVENT_GUIDE_CLICK, userId);
    }

    /**
     * Shared by onShow and onClick, which differ only in the event id.
     */
    private static void trackUser(String eventId, String userId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("uid", userId);
        Omega.trackEvent(eventId, attrs);
    }
}
