/*
 * Pairs a POI with its address type, source type and city; isValid needs a non-null POI that
 * passes its own isValid. copy and clone return a shallow copy from Object.clone, so the new pair
 * shares the same RpcPoi and RpcCity objects. Because the class implements Cloneable, the null
 * fallback in copy is not reached in practice.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

/**
 * A tuple of AddressType & RpcPoi.
 */
public class PoiSelectPointPair implements Serializable, Cloneable {

    public int addressType;

    public RpcPoi rpcPoi;
    public int sourceType;
    public RpcCity rpcCity;

    private static final long serialVersionUID = -8924097149589702118L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    public PoiSelectPointPair() {


    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public boolean isValid() {
        return rpcPoi != null && rpcPoi.isValid();
    }

    /**
     * 返回PoiSelectPointPair实例
     *
     * @return PoiSelectPointPair
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair pointPair = null;
        try {
            pointPair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return pointPair;
    }

    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
