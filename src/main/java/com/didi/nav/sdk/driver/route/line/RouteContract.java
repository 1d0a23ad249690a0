/*
 * Declares the route-line contracts: the show, hide, clear and point operations a drawn line
 * offers, an empty listener marker, and a view that adds cleared and changed callbacks to the
 * order-route view.
 */
package com.didi.nav.sdk.driver.route.line;

import com.didi.nav.sdk.driver.order.route.OrderRouteContract;
import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.List;

public interface RouteContract {
    // Marker implemented by RouteController.
    interface Listener {}

    interface RouteLine {

        void refresh();

        void hide();

        List<RoutePoint> getRoutePoints();

        void clear();

        void setVisible(boolean visible);

    }

    interface RouteView extends OrderRouteContract.OrderRouteView {
        void onRouteCleared();

        void onRouteChanged();
    }
}
