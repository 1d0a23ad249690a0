/*
 * Singleton that forwards public-service trace lines to LogService.info, so they appear in the
 * Android log at info level under the caller's tag.
 */
package com.didi.sdk.business.api;

/** Trace lines of the public services, written to the business log. */
public final class PublicServiceTraceAdapter {
    private static final PublicServiceTraceAdapter INSTANCE = new PublicServiceTraceAdapter();

    private PublicServiceTraceAdapter() {
    }

    public static PublicServiceTraceAdapter getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        LogService.getInstance().info(tag, msg);
    }
}
