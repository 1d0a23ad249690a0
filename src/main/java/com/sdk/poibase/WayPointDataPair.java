/*
 * Describes one waypoint as plain public fields, defaulting to not passed, editable and an empty
 * source type. The three-argument constructor sets only the address type, passed state and POI, so
 * the other fields keep those defaults and rpcCity stays null.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * A Point data has two addition data on base of PoiSelectPointPair
 */
public class WayPointDataPair implements Serializable {
    public boolean isHasPass = false;

    public boolean isEnableEdit = true;

    public static String SOURCE_TYPE_SUG = "sug";

    public static String SOURCE_TYPE_REC = "rec";
    public String sourceType = "";

    public int addressType;

    public RpcPoi rpcPoi;

    public WayPointDataPair() {
    }

    private static final long serialVersionUID = 44383079964702234L;

    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    public RpcCity rpcCity;

    /**
     * Prints only addressType and rpcPoi, so waypoints that differ in city, source type or edit
     * state print the same.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{"
                + "addressType="
                + addressType
                + ", mRpcPoi="
                + (rpcPoi == null ? "null" : rpcPoi)
                + '}';
    }
}
