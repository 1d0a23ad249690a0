/*
 * Process-wide holder for LocationConfig: getConfig returns null before init, and a later init
 * replaces the config for every thread through the volatile field.
 */
package com.didi.sdk.business.api;

/** Keeps the location config the app starts it with. */
public final class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    private volatile LocationConfig config;

    private LocationService() {
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        this.config = config;
    }

    public LocationConfig getConfig() {
        return config;
    }
}
