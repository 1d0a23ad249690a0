/*
 * Routes lines to LogService, unlike the util package's LogUtil, which writes to android.util.Log.
 */
package com.didi.nav.sdk.common.utils;

import com.didi.sdk.business.api.LogService;

/** Log of the nav widgets, through the app's log. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        LogService.getInstance().logWithTag(tag, msg);
    }
}
