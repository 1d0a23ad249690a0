/*
 * Maps each OrderContract call one to one onto the navigation adapter. Start and end become start
 * and stop navigation, and being in session means the adapter reports that it is navigating.
 */
package com.didi.nav.sdk.driver.order.session;

import com.didi.nav.sdk.common.NavigationAdapter;

/** Runs an order's navigation session on the navigation adapter. */
public class OrderSessionAdapter implements OrderSessionTypes.OrderContract {
    protected final NavigationAdapter navigationAdapter;

    public OrderSessionAdapter(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }

    @Override
    public boolean startSession() {
        // The result is whatever the adapter returns; no session state is kept here.
        return navigationAdapter.startNavigation();
    }

    @Override
    public void endSession() {
        navigationAdapter.stopNavigation();
    }

    @Override
    public boolean isInSession() {
        return navigationAdapter.isNavigating();
    }
}
