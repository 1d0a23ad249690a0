/*
 * Forwards each level unchanged to the util package's LogUtil, which writes to android.util.Log,
 * so these lines share its null handling.
 */
package com.didi.nav.sdk.common.utils;

import com.didi.nav.sdk.common.util.LogUtil;

/** The voice assistant's log: the navigation SDK's log under the caller's tag. */
public final class VoiceLog {
    private VoiceLog() {
    }

    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtil.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogUtil.w(tag, msg);
    }
}
