/*
 * Connects trip-state listener events to the inherited base adapter: each state change goes to
 * updateState, and the inherited target is returned as a TripStateSink.
 */
package com.didi.nav.sdk.driver.hundredfiftyfournfcehi.hundredfiftyfournfcehi;

import com.didi.nav.sdk.core.SdkToken;
import com.didi.nav.sdk.driver.order.trip.BaseTripAdapter;

public class TripStateAdapter extends BaseTripAdapter
        implements TripStateCallbacks.TripStateListener {

    protected TripStateCallbacks.TripStateSink getSink() {
        // The cast throws ClassCastException unless target is null or a TripStateSink.
        return (TripStateCallbacks.TripStateSink) target;
    }

    @Override
    public void onStateChanged(boolean inTrip) {
        updateState(inTrip);
    }

    @Override
    protected Object getTarget() {
        return getSink();
    }

    public TripStateAdapter(SdkToken token) {
        super(token);
    }
}
