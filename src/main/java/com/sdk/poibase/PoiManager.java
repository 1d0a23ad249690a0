package com.sdk.poibase;

/**
 * The POI manager that PoiManagerFactory hands out.
 */
public interface PoiManager {
}
