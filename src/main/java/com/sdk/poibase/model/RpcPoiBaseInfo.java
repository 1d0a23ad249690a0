/*
 * Plain public fields filled from the POI service reply. Unset strings stay null and unset numbers
 * stay 0, so a city_id or walkDistance of 0 cannot be told apart from a missing value.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * The base fields of a POI as the POI service returns them: id, names, position, city and the
 * search and confirm details.
 */
public class RpcPoiBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public String srctag;
    public String coordinate_type;
    public String searchId;
    public int walkDistance;
    public int walkTime;
    public String confirmPopReason;
    public int confirmPop;
    public int textType;
    public int countDownTime;

    @Override
    public String toString() {
        // Prints only the id, name, position and city id, enough to tell POIs apart in logs.
        return "RpcPoiBaseInfo{poi_id='" + poi_id + "', displayname='" + displayname + "', lat=" + lat
                + ", lng=" + lng + ", city_id=" + city_id + '}';
    }
}
