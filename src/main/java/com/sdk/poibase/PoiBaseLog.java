/*
 * Writes POI log lines only while PoiSwitches allows it. log formats each line for logcat, then
 * hands the raw format and its args to a file logger. fileLogger builds that logger once, on the
 * first call that finds an app context, in a directory under the app's files dir.
 */
package com.sdk.poibase;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.business.api.ContextProviderService;

import java.io.File;
import java.util.Locale;

/**
 * The POI SDK's log. While the log switch is on, each line goes to logcat and, through a
 * PoiFileLogger, to the day's file in the app's poibase_log directory.
 */
public class PoiBaseLog {
    private static final String TAG = "PoiBase";
    static final String DIR_NAME = "poibase_log";
    private static PoiFileLogger fileLogger;

    public static void log(String tag, String format, Object... args) {
        if (!PoiSwitches.isLogEnabled()) {
            return;
        }
        // The tag is joined into the format text, so a '%' in the tag is read as a format sign.
        String func = "[" + tag + "] " + format;
        try {
            Log.i(TAG, String.format(Locale.getDefault(), func, args));
        } catch (RuntimeException e) {
            Log.i(TAG, func);
        }
        PoiFileLogger logger = fileLogger();
        if (logger != null) {
            // Gets the raw format and args, not the line formatted above.
            logger.hundredfiftyfourrspdbo(func, args);
        }
    }

    private static synchronized PoiFileLogger fileLogger() {
        if (fileLogger == null) {
            Context context = ContextProviderService.getInstance().getAppContext();
            if (context == null) {
                // The field stays null, so a later call tries again once an app context exists.
                return null;
            }
            File dir = new File(context.getFilesDir(), DIR_NAME);
            dir.mkdirs();
            fileLogger = new PoiFileLogger(dir);
        }
        return fileLogger;
    }
}
