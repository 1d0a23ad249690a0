// Stand-in for the map-router SDK's route point type (outside SDK): one point of a route line.
package com.didichuxing.map.maprouter.sdk.base;

public class RoutePoint {
    public final double lat;
    public final double lng;

    public RoutePoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
