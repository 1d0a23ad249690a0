package com.sdk.poibase;

/**
 * Set by the host on a PoiSelectParam to follow the selection flow.
 */
public interface ManagerCallback {
}
