/*
 * Records banner shows and clicks as analytics events. Both public methods send the same attribute
 * shape, page and banner_id, each under its own event name.
 */
package com.peltelin.driver.util;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** Tracks the shows and clicks of home banners. */
public final class BannerTrackUtil {
    public static final String EVENT_SHOW = "hh_banner_show";
    public static final String EVENT_CLICK = "hh_banner_click";

    private BannerTrackUtil() {
    }

    public static void trackShow(String page, String id) {
        track(EVENT_SHOW, page, id);
    }

    public static void trackClick(String page, String id) {
        track(EVENT_CLICK, page, id);
    }

    /**
     * Each call builds a fresh map, so attributes never carry over between events; a null page or
     * id is stored as a null value.
     */
    private static void track(String event, String page, String id) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("page", page);
        attrs.put("banner_id", id);
        Omega.trackEvent(event, attrs);
    }
}
