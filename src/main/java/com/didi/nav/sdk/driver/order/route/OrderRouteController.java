/*
 * Sends an order's route points to the navigation adapter first. If a view is attached, the view
 * then draws the points as the adapter returns them.
 */
package com.didi.nav.sdk.driver.order.route;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.List;

/** Takes an order's route: the navigation gets it and the route view draws it. */
public class OrderRouteController {
    protected final NavigationAdapter navigationAdapter;
    private OrderRouteContract.OrderRouteView routeView;

    public OrderRouteController(NavigationAdapter navigationAdapter) {
        this.navigationAdapter = navigationAdapter;
    }

    public void setRouteView(OrderRouteContract.OrderRouteView routeView) {
        this.routeView = routeView;
    }

    public void updateRoute(List<RoutePoint> points) {
        navigationAdapter.setRoutePoints(points);
        // Without a view, the adapter is still updated. A view set later only draws the updates
        // that follow it.
        if (routeView != null) {
            // Draws the list the adapter gives back, not the argument, so the view shows what the
            // adapter now holds.
            routeView.showRoute(navigationAdapter.getRoutePoints());
        }
    }
}
