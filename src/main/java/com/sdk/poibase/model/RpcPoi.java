/*
 * Pairs a POI's base info and extra info as public fields filled from the service reply.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A POI as the POI service returns it: its base info and its extra info.
 */
public class RpcPoi implements Serializable {
    private static final long serialVersionUID = 1L;

    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;

    /** Valid when it has base info placed anywhere but the 0,0 point. */
    public boolean isValid() {
        // An exact double compare: lat 0 with lng 5 is valid, only both at 0 fails, and
        // extend_info is not looked at.
        return base_info != null && !(base_info.lat == 0 && base_info.lng == 0);
    }

    @Override
    public String toString() {
        // Prints only base_info, leaving extend_info out.
        return "RpcPoi{base_info=" + base_info + '}';
    }
}
