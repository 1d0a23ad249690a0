package com.sdk.poibase;

/**
 * Set by the host on a PoiSelectParam to follow changes of the common addresses.
 */
public interface CommonAddressCallback {
}
