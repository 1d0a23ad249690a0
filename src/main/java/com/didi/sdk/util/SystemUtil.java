/*
 * Caches the application context and the version name on the first init. getVersionName then
 * returns the cached string without asking the package manager again.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the running app, read once from the package manager on the first init.
 */
public final class SystemUtil {
    private static Context appContext;
    private static String versionName = "";

    private SystemUtil() {
    }

    /** Keeps the application context; later calls leave the first one in place. */
    public static synchronized void init(Context context) {
        // A null context is ignored without marking init as done, so a later call with a real
        // context still runs.
        if (appContext != null || context == null) {
            return;
        }
        // The application context is kept rather than the one passed in, so the static field does
        // not hold an activity in memory.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionName = info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
    }

    /** The app's version name, "" before init or when the package manager has none. */
    public static String getVersionName() {
        return versionName;
    }
}
