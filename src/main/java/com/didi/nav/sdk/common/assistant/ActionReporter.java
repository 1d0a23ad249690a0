/*
 * Packs the session id, action name and status into one map and sends it as a single analytics
 * event; null values go into the map as they are.
 */
package com.didi.nav.sdk.common.assistant;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** Reports how each assistant action ended (status 1 success, 2 failure, 3 skipped). */
final class ActionReporter {
    static final String EVENT_ACTION_STATUS = "map_voiceassist_action_status";

    private ActionReporter() {
    }

    static void report(String sessionId, String action, String status) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("session_id", sessionId);
        attrs.put("action", action);
        attrs.put("status", status);
        Omega.trackEvent(EVENT_ACTION_STATUS, attrs);
    }
}
