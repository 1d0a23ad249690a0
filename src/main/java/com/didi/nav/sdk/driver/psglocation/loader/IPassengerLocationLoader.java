/*
 * Contract for a one-shot asynchronous fetch of passenger locations by query params. The answer
 * comes back through a single callback method.
 */
package com.didi.nav.sdk.driver.psglocation.loader;

import com.didichuxing.map.maprouter.sdk.base.PassengerLocationInfo;

import java.util.List;
import java.util.Map;

public interface IPassengerLocationLoader {

    /** Gets the locations, or null when the request failed. */
    interface Callback {
        void onSuccess(List<PassengerLocationInfo> locations);
    }

    void fetchLocations(Map<String, String> param, Callback callback);
}
