/*
 * Passes info lines straight to the app's LogService under the caller's tag.
 */
package com.didi.nav.sdk.common.log;

import com.didi.sdk.business.api.LogService;

/** Log of the nav SDK's driver side, through the app's log. */
public final class NavLog {

    private NavLog() {
    }

    public static void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
