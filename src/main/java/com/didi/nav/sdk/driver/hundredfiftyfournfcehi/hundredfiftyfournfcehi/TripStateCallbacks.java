/*
 * Groups nested trip-state interfaces; only the listener declares a method, which receives the
 * in-trip flag.
 */
package com.didi.nav.sdk.driver.hundredfiftyfournfcehi.hundredfiftyfournfcehi;

public interface TripStateCallbacks {

    interface TripStateSink {

    }

    interface TripStateListener {

        void onStateChanged(boolean inTrip);
    }

    interface TripStateMarker {

    }
}
