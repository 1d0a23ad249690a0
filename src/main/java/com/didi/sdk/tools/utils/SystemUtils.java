/*
 * Groups device state checks; Screen holds the lock screen check.
 */
package com.didi.sdk.tools.utils;

import android.app.KeyguardManager;
import android.content.Context;

/** Device state checks. */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static final class Screen {
        private Screen() {
        }

        /** Whether the keyguard (lock screen) is showing. */
        public static boolean isLocked(Context context) {
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // A null KeyguardManager is treated as not locked instead of throwing.
            return km != null && km.isKeyguardLocked();
        }
    }
}
