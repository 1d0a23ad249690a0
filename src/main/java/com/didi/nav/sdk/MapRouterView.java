/*
 * A FrameLayout that adds no methods of its own and has only the context constructor, so it is
 * built in code rather than inflated from XML.
 */
package com.didi.nav.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.didichuxing.map.maprouter.sdk.base.MapRouterContract;

/** The view the map router shows for the nav SDK; the router adds its map content into it. */
public class MapRouterView extends FrameLayout implements MapRouterContract.RouterView {

    public MapRouterView(Context context) {
        super(context);
    }
}
