/*
 * Checks that MapRouterViewFactory is registered as a MapRouterProvider through its
 * ServiceProvider annotation, builds a fresh MapRouterView on every createRouterView call and
 * offers no heat navigation entrance.
 */
package com.didi.nav.sdk.driver.provider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.nav.sdk.MapRouterView;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.map.maprouter.sdk.base.MapRouterContract;
import com.didichuxing.map.maprouter.sdk.base.provider.MapRouterProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapRouterViewFactoryTest {

    @Test
    public void providerGivesANewRouterViewEachCallAndNoHeatNavEntrance() {
        // The first service listed in the annotation must be MapRouterProvider, the type under
        // which the factory is registered.
        assertTrue(MapRouterViewFactory.class.getAnnotation(ServiceProvider.class).service()[0] == MapRouterProvider.class);
        MapRouterProvider provider = new MapRouterViewFactory();
        Context context = RuntimeEnvironment.getApplication();
        MapRouterContract.RouterView first = provider.createRouterView(context);
        assertTrue(first instanceof MapRouterView);
        // Two calls with the same context return different objects, so router views are never
        // shared between callers.
        assertNotSame(first, provider.createRouterView(context));
        assertNull(provider.getHeatNavEntrance());
    }
}
