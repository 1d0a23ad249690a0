/*
 * Non-instantiable static facade that forwards to LogService.getInstance.
 */
package com.didi.sdk.business.api;

/** Entry to the business SDK's services for code that does not hold them itself. */
public final class BusinessApi {
    private BusinessApi() {
    }

    /** The shared business SDK log. */
    public static LogService getLogger() {
        return LogService.getInstance();
    }
}
