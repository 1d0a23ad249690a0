/*
 * Static flag with no persistence, so each new process starts with it off.
 */
package com.sdk.poibase;

/**
 * Whether the small map is on. One value for the whole process, false until setEnabled.
 */
public class SmallMapConfig {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Takes effect for every later isEnabled call in the process.
     */
    public static void setEnabled(boolean enabled) {
        SmallMapConfig.enabled = enabled;
    }
}
