/*
 * Keeps one process-wide host string, starting at the primary host; each switch method replaces it
 * for every later reader of host.
 */
package com.sdk.poibase;

public class PoiUrlConfig {
    private static final String PRIMARY_HOST = "https://poi-map.primary.example";
    private static final String SECONDARY_HOST = "https://map-poi.secondary.example";


    public static String host = PRIMARY_HOST;

    public static void usePrimaryHost() {
        host = PRIMARY_HOST;
    }

    public static void useSecondaryHost() {
        host = SECONDARY_HOST;
    }
}
