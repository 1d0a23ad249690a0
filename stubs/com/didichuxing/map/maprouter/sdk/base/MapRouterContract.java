// Stand-in for the map-router SDK's contract (outside SDK): the router view a provider creates.
package com.didichuxing.map.maprouter.sdk.base;

public interface MapRouterContract {

    interface RouterView {
    }
}
