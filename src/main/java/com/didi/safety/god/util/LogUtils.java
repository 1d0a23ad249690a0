/*
 * Debug-level logging under one fixed tag. String.valueOf turns a null message into the text null
 * instead of failing.
 */
package com.didi.safety.god.util;

import android.util.Log;

/** Log of the safety check module. */
public final class LogUtils {
    private static final String TAG = "SafetyGod";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
