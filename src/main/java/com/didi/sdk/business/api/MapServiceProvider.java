/*
 * Holds plain map value types; Poi is an immutable place with public final fields, stored exactly
 * as given without range checks.
 */
package com.didi.sdk.business.api;

/** Map types the business layer hands around. */
public interface MapServiceProvider {

    /** A named place. */
    final class Poi {
        public final String name;
        public final double latitude;
        public final double longitude;

        public Poi(String name, double latitude, double longitude) {
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
