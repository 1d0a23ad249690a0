/*
 * Supplies, as a registered MapRouterProvider service, a MapRouterView built on the caller's
 * context, and offers no heat-navigation entrance.
 */
package com.didi.nav.sdk.driver.provider;

import android.content.Context;

import com.didi.nav.sdk.MapRouterView;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.didichuxing.map.maprouter.sdk.base.IHeatNavEntrance;
import com.didichuxing.map.maprouter.sdk.base.MapRouterContract;
import com.didichuxing.map.maprouter.sdk.base.provider.MapRouterProvider;

@ServiceProvider(service = MapRouterProvider.class)
public class MapRouterViewFactory implements MapRouterProvider {

    @Override
    public MapRouterContract.RouterView createRouterView(Context context) {
        // Each call builds a new view; none is cached or shared.
        return new MapRouterView(context);
    }

    @Override
    public IHeatNavEntrance getHeatNavEntrance() {
        // Callers get null here and must check it before use.
        return null;
    }
}
