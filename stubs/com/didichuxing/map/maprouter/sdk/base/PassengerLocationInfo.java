// Stand-in for the map-router SDK's passenger location type (outside SDK): one reported position.
package com.didichuxing.map.maprouter.sdk.base;

public class PassengerLocationInfo {
    public double lat;
    public double lng;
}
