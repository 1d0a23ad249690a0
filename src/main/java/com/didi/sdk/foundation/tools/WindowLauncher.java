/*
 * A static slot for one Launcher. setLauncher fills or replaces it, and launch forwards to it.
 */
package com.didi.sdk.foundation.tools;

import android.content.Context;

/** Brings up the app's floating window through the launcher its window module registers. */
public final class WindowLauncher {
    private static volatile Launcher launcher;

    private WindowLauncher() {
    }

    public interface Launcher {
        void launch(Context context);
    }

    public static void setLauncher(Launcher l) {
        launcher = l;
    }

    public static void launch(Context context) {
        // The field is read once into a local, so a concurrent setLauncher(null) cannot clear it
        // between the check and the call. With no launcher set, launch does nothing.
        Launcher l = launcher;
        if (l != null) {
            l.launch(context);
        }
    }
}
