/*
 * Holds its own copy of the route beside a navigating flag. The route goes in and comes out as
 * copies, so outside lists never change it.
 */
package com.didi.nav.sdk.common;

import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands an order's route and navigation state between the order's route and session parts and
 * the navigation.
 */
public class NavigationAdapter {
    private final List<RoutePoint> routePoints = new ArrayList<>();
    private boolean navigating;

    public void setRoutePoints(List<RoutePoint> points) {
        // A null list just clears the route; the navigating flag is left as it is.
        routePoints.clear();
        if (points != null) {
            routePoints.addAll(points);
        }
    }

    public List<RoutePoint> getRoutePoints() {
        return new ArrayList<>(routePoints);
    }

    /** Navigation needs a route: with none it does not start. */
    public boolean startNavigation() {
        // With an empty route this also ends a running navigation and returns false.
        navigating = !routePoints.isEmpty();
        return navigating;
    }

    public void stopNavigation() {
        navigating = false;
    }

    public boolean isNavigating() {
        return navigating;
    }
}
