/*
 * Checks that RouteController sends a new route both to the NavigationAdapter it was built with
 * and to the route view set on it.
 */
package com.didi.nav.sdk.driver.route.line;

import static org.junit.Assert.assertEquals;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteControllerTest {

    @Test
    public void routeGoesToTheNavigationAndTheView() {
        NavigationAdapter navigation = new NavigationAdapter();
        RouteController controller = new RouteController(navigation);
        final List<List<RoutePoint>> shown = new ArrayList<>();
        // Only showRoute records anything; the clear and change callbacks are left empty because
        // this test does not check them.
        controller.setRouteView(new RouteContract.RouteView() {
            @Override
            public void showRoute(List<RoutePoint> points) {
                shown.add(points);
            }

            @Override
            public void onRouteCleared() {
            }

            @Override
            public void onRouteChanged() {
            }
        });
        List<RoutePoint> route = Arrays.asList(new RoutePoint(39.9, 116.3), new RoutePoint(40.0, 116.4));
        controller.updateRoute(route);
        // The navigation and the view receive lists equal to the one passed in, in the same point
        // order.
        assertEquals(route, navigation.getRoutePoints());
        assertEquals(route, shown.get(0));
    }
}
