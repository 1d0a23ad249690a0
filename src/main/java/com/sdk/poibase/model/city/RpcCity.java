/*
 * City entry with a numeric id and a name; cityId is 0 when unset, and toString prints both.
 */
package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city the POI service knows.
 */
public class RpcCity implements Serializable {
    private static final long serialVersionUID = 1L;

    public int cityId;
    public String name;

    @Override
    public String toString() {
        return "RpcCity{cityId=" + cityId + ", name='" + name + "'}";
    }
}
