/*
 * Holds process-wide map constants and one static enabled switch, which starts false and changes
 * only through setEnabled; the nested StatusCode class groups plain integer codes.
 */
package com.sdk.poibase;

/**
 * Map config
 */
public class MapConfig {
    public final static boolean DEBUG = false;

    public final static String DEFAULT_MAP = "map_default";

    public final static String VERSION_1 = "1.0.1";

    public final static String VERSION_2 = "1.0.2";


    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MapConfig.enabled = enabled;
    }



    public class StatusCode {
        public static final int CODE_310 = 310;
        public static final int CODE_666 = 666;
        public static final int CODE_362 = 362;
    }


}
