/*
 * Contract for a poller of passenger locations. A source supplies each request's params and the
 * interval sets the pace. A listener hears each result, and start, stop, pause, resume and destroy
 * drive the lifecycle.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.PassengerLocationInfo;

import java.util.List;
import java.util.Map;

/** Polls the passengers' locations for the driver's map. */
public interface IPassengerLocationManager {

    interface Listener {
        void onLocationsUpdated(List<PassengerLocationInfo> locations);
    }

    /** Says which passengers to ask for: the params of each location request. */
    interface LocationSource {
        Map<String, String> getQueryParam();
    }

    void setLocationSource(LocationSource source);

    void setIntervalSeconds(long seconds);

    void start();

    void stop();

    void destroy();

    void setListener(Listener listener);

    List<PassengerLocationInfo> getLocations();

    void pause();

    void resume();
}
