/*
 * Checks that TripSessionAdapter starts navigation only once the NavigationAdapter holds route
 * points, and that ending the session stops navigation and clears the session flag.
 */
package com.didi.nav.sdk.driver.session.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.nav.sdk.common.NavigationAdapter;
import com.didichuxing.map.maprouter.sdk.base.RoutePoint;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripSessionAdapterTest {

    @Test
    public void sessionRunsTheNavigationOnlyWithARoute() {
        NavigationAdapter navigation = new NavigationAdapter();
        TripSessionAdapter session = new TripSessionAdapter(navigation);
        // With no route set, startSession returns false.
        assertFalse(session.startSession());

        navigation.setRoutePoints(Collections.singletonList(new RoutePoint(39.9, 116.3)));
        // A single route point is enough for startSession to succeed and to start navigating.
        assertTrue(session.startSession());
        assertTrue(navigation.isNavigating());
        assertTrue(session.isInSession());

        session.endSession();
        assertFalse(navigation.isNavigating());
        assertFalse(session.isInSession());
    }
}
