package com.sdk.poibase;

/**
 * Set by the host on a PoiSelectParam to follow text searches.
 */
public interface TextSearchCallback {
}
