/*
 * Thin singleton over android.util.Log. logWithTag, info and logEvent write at info level and
 * error at error level, logMessage at debug; logEvent and logMessage use the fixed default tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business SDK's log: lines go to the Android log under a tag. */
public final class LogService {
    private static final String DEFAULT_TAG = "BusinessSdk";
    private static final LogService INSTANCE = new LogService();

    private LogService() {
    }

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void logWithTag(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null on to
        // Log.
        Log.i(tag, String.valueOf(msg));
    }

    public void logEvent(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void logMessage(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
