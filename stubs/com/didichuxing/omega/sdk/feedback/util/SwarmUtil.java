package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

/**
 * Stand-in for the Omega SDK's feedback helper (outside code): gives the running application.
 */
public final class SwarmUtil {
    private SwarmUtil() {
    }

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
