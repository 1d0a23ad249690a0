/*
 * Describes a saved place to delete and flattens it into a request map on top of CommonParam's
 * base parameters, with api_version fixed.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class PoiDeleteParam extends CommonParam {

    public String passengerId;
    public int cityId;
    public String displayName;
    public String address;
    public double lat;
    public double lng;
    public int placeType;
    public String srcTag;
    public String poiId;

    /**
     * user_id prefers the inherited userId and falls back to passengerId, and is left out when
     * both are empty; passenger_id itself is always sent, even when null. For example, userId ""
     * and passengerId "p1" gives user_id "p1".
     */
    public Map<String, Object> buildParams(Context context) {
        Map<String, Object> param = buildBaseParams(context);
        param.put("api_version", "1.0.1");
        param.put("passenger_id", passengerId);
        if (!TextUtils.isEmpty(userId)) {
            param.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            param.put("user_id", passengerId);
        }
        param.put("displayname", displayName);
        param.put("address", address);
        param.put("lat", lat);
        param.put("lng", lng);
        param.put("poiid", poiId);
        param.put("place_type", placeType);
        param.put("srctag", srcTag);

        return param;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}
