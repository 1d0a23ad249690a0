/*
 * Declares the view side of the order route feature: something that can draw a list of route
 * points.
 */
package com.didi.nav.sdk.driver.order.route;

import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.List;

public interface OrderRouteContract {

    /** Draws an order's route. */
    interface OrderRouteView {
        void showRoute(List<RoutePoint> points);
    }
}
