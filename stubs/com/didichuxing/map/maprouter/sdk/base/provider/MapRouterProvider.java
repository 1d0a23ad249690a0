// Stand-in for the map-router SDK's provider interface (outside SDK): what an app implements so
// the router can get its views.
package com.didichuxing.map.maprouter.sdk.base.provider;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.IHeatNavEntrance;
import com.didichuxing.map.maprouter.sdk.base.MapRouterContract;

public interface MapRouterProvider {

    MapRouterContract.RouterView createRouterView(Context context);

    IHeatNavEntrance getHeatNavEntrance();
}
