/*
 * Raises any interval below MIN_INTERVAL_MS up to it.
 */
package com.didi.sdk.tools.utils;

/** Keeps polling intervals in a sane range. */
public final class IntervalUtils {
    /** No interval is shorter than one minute. */
    public static final long MIN_INTERVAL_MS = 60 * 1000L;

    private IntervalUtils() {
    }

    /**
     * Example: 30000 becomes 60000 and 120000 stays 120000. There is no upper bound.
     */
    public static long normalize(long intervalMs) {
        return Math.max(intervalMs, MIN_INTERVAL_MS);
    }
}
