/*
 * A thin wrapper over android.util.Log. String.valueOf turns a null message into the text "null",
 * so the log call still gets a string.
 */
package com.didi.nav.sdk.common.util;

import android.util.Log;

/** The navigation SDK's log: lines go to the Android log under the caller's tag. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
