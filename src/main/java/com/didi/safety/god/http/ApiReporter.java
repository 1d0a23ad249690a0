/*
 * Sends the given result map unchanged as one analytics event under the fixed EVENT_ID; callers
 * build the map.
 */
package com.didi.safety.god.http;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** Reports the outcome of a safety API call to analytics. */
public final class ApiReporter {
    public static final String EVENT_ID = "safety_god_api_report";

    private ApiReporter() {
    }

    public static void report(Map<String, ?> result) {
        Omega.trackEvent(EVENT_ID, result);
    }
}
