/*
 * Sends analytics events through OmegaSDK, adding order context from PayParamsHolder whenever pay
 * parameters are set.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class PayTracker {

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, Object> param) {
        // Without current pay parameters, the event goes out with the caller's map unchanged,
        // which may be null.
        UniversalPayParams params = PayParamsHolder.INSTANCE.getPayParams();
        if (params != null) {
            if (param == null) {
                // A null map is replaced so the common fields can be added; a caller's map is
                // changed in place.
                param = new HashMap<>();
            }
            param.put(TrackKeys.ParamKeys.businessId, params.bid);
            param.put(TrackKeys.ParamKeys.orderId, params.oid);
            param.put(TrackKeys.ParamKeys.orderStatus, params.orderStatus);
            param.put(TrackKeys.ParamKeys.carLevel, params.carLevel);
            // Prepay orders report source 1, whatever params.source holds.
            param.put(TrackKeys.ParamKeys.source, params.isPrepay ? 1 : params.source);
        }

        OmegaSDK.trackEvent(eventName, param);
    }
}
