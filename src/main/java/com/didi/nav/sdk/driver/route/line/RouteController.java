/*
 * Route controller that inherits all its behavior from OrderRouteController, built on the given
 * NavigationAdapter, and carries the RouteContract listener marker.
 */
package com.didi.nav.sdk.driver.route.line;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.driver.order.route.OrderRouteController;

public class RouteController extends OrderRouteController implements RouteContract.Listener {

    public RouteController(NavigationAdapter navigationAdapter) {
        super(navigationAdapter);
    }
}
