/*
 * The two levels go to separate outputs: d writes to Android's logcat, and fi writes to
 * LogService.
 */
package com.kf.universal.base.log;

import com.didi.sdk.business.api.LogService;

/**
 * The pay module's log: d for debug lines, fi for info lines that are kept (the business log).
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", because Log.d rejects null.
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void fi(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
