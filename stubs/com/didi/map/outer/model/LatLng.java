package com.didi.map.outer.model;

/**
 * Stand-in for the map SDK's LatLng (outside SDK): a latitude and longitude in degrees.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
