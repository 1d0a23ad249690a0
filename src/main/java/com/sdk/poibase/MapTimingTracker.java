/*
 * Collects the first occurrence of timing, coordinate and status values from app launch, map
 * setup, location, pin requests and product selection into one shared map, then sends them as a
 * single "map_element_show_time" event through Omega. getInstance hands out one lazily created
 * instance, and every mutator synchronizes on it, so callers on different threads share the same
 * map. Each record method writes only when its guard key is still absent, so the first call wins
 * until reset. recordAnnotationUpdate ends by calling reportEvent, which fills missing timings
 * with -1 and sends the event at most once per reset cycle.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimingTracker {

    /**
     * Created on first getInstance call and kept for the life of the process; reset empties it
     * rather than replacing it.
     */
    private static MapTimingTracker instance;

    /**
     * Set after the first send, so later reportEvent calls only add placeholders and never send
     * again until reset clears it.
     */
    private boolean eventReported = false;

    /**
     * Keyed by the constants below; values are Long times, Double coordinates, Integer codes or
     * states, and the String launch type, all copied into the event as they stand.
     */
    private Map<String, Object> attributes;

    /**
     * These strings are the attribute names in the reported event, so renaming one changes the
     * field the receiving side sees.
     */
    public static final String mapViewAdjustCount = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";

    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";

    public static final String pinRequestLng = "pin_request_lng";

    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResponseState = "pin_response_state";

    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";

    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";

    public static final String productId = "productid";
    public static final String addProductidTime = "add_productid_time";

    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";

    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateTime = "annotation_update_time";

    public static final String bubbleShowTime = "bubble_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String splashStartTime = "splash_start_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String coldLaunchType = "cold";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String appLaunchTime = "app_launch_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";

    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String mapVendor = "map_vendor";
    public static final String mapCreateTime = "map_create_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapShowTime = "map_show_time";
    public static final String hot = "hot";

    private MapTimingTracker() {
        attributes = new HashMap<>();
    }

    /**
     * The class lock makes concurrent first calls agree on a single instance.
     */
    public static synchronized MapTimingTracker getInstance() {
        if (instance == null) {
            instance = new MapTimingTracker();
        }
        return instance;
    }

    /**
     * Logs on every call but stores only the first time per key; calling it at 1000 and then at
     * 2000 logs both, yet the map keeps 1000.
     */
    public synchronized void recordTime(String key) {
        long time = System.currentTimeMillis();
        PoiBaseLog.log("Track", "%s=%s", key, time);
        if (!attributes.containsKey(key)) {
            attributes.put(key, time);
        }
    }

    public synchronized void checkAttributes() {
        if (attributes == null) {
            return;
        }
    }

    /**
     * The launch time comes from the clock at this call, and both keys are written together only
     * when no launch type is stored yet.
     */
    public synchronized void recordAppLaunch(String launchType) {
        if (attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, launchType);
            attributes.put(appLaunchTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int flag) {
        if (attributes.get(mapVendor) == null) {
            attributes.put(mapVendor, flag);
        }
    }

    /**
     * Only the longitude key is checked, but all three keys are written together, so they are
     * either all set or all absent.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (attributes.get(locFirstShowLng) == null) {
            attributes.put(locFirstShowLng, lng);
            attributes.put(locFirstShowLat, lat);
            attributes.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The time comes from the caller rather than the clock, so the stored value reflects when the
     * caller measured the request.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, lng);
            attributes.put(pinRequestLat, lat);
            attributes.put(pinRequestTime, time);
        }
    }

    /**
     * Like recordPinRequest: the caller supplies the time, and the four keys are written together
     * on the first call only.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (attributes.get(pinResponseLng) == null) {
            attributes.put(pinResponseLng, lng);
            attributes.put(pinResponseLat, lat);
            attributes.put(pinResponseState, state);
            attributes.put(pinResponseTime, time);
        }
    }

    /**
     * The guard checks the latitude key but both coordinates are stored, and the same pattern
     * repeats for results 2 and 3.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, lat);
            attributes.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, lat);
            attributes.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(pinResultLat3) == null) {
            attributes.put(pinResultLat3, lat);
            attributes.put(pinResultLng3, lng);
        }
    }

    /**
     * reportEvent runs on every call, even when the coordinates were already stored, so this is
     * the point that triggers sending; the eventReported flag keeps it to one send.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(annotationUpdateLng) == null) {
            attributes.put(annotationUpdateLng, lng);
            attributes.put(annotationUpdateLat, lat);
            attributes.put(annotationUpdateTime, time);
        }
        reportEvent();
    }

    public synchronized void recordAddProductId(int productid) {
        if (attributes.get(productId) == null) {
            attributes.put(productId, productid);
            attributes.put(addProductidTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int code) {
        if (attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, code);
            attributes.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (attributes.get(locationPoiResponseCode) == null) {
            attributes.put(locationPoiResponseCode, code);
            attributes.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Clears the placeholders too, so the next cycle records fresh first values and reportEvent
     * can send again.
     */
    public synchronized void reset() {
        attributes.clear();
        eventReported = false;
    }

    /**
     * The ten timing keys checked below get the Integer -1 when missing, so the event always
     * carries them. A record method whose guard is one of these keys, such as recordMapCreate,
     * recordMapInitialize or recordMapShow, then stops writing until reset.
     */
    public synchronized void reportEvent() {
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, -1);
        }
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, -1);
        }
        if (attributes.get(locFirstShowTime) == null) {
            attributes.put(locFirstShowTime, -1);
        }
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, -1);
        }
        if (attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);
        }
        if (attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);
        }
        if (attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);
        }
        if (attributes.get(addProductidTime) == null) {
            attributes.put(addProductidTime, -1);
        }
        if (attributes.get(locFirstErrTime) == null) {
            attributes.put(locFirstErrTime, -1);
        }
        if (attributes.get(internalMapInitializedTime) == null) {
            attributes.put(internalMapInitializedTime, -1);
        }

        // The event takes a snapshot of every attribute plus the network type; the flag is set
        // only after trackEvent returns.
        if (!eventReported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);
            eventReported = true;
        }
    }
}
