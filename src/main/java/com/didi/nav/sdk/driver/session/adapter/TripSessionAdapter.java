/*
 * Order session adapter tagged with the trip-session contract; its constructor passes the
 * navigation adapter straight to the parent and adds no behaviour.
 */
package com.didi.nav.sdk.driver.session.adapter;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.session.OrderSessionAdapter;

public class TripSessionAdapter extends OrderSessionAdapter
        implements TripAdapterTypes.TripSessionContract {

    public TripSessionAdapter(NavigationAdapter navigationAdapter) {
        super(navigationAdapter);
    }
}
