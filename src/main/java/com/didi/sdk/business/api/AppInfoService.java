/*
 * Singleton that answers build questions from the context held by ContextProviderService.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Facts about the running app build. */
public final class AppInfoService {
    private static final AppInfoService INSTANCE = new AppInfoService();

    private AppInfoService() {
    }

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    /** True for a debuggable build of the app. */
    public boolean isDebug() {
        Context context = ContextProviderService.getInstance().getContext();
        // Tests the FLAG_DEBUGGABLE bit of the application flags. Before
        // ContextProviderService.init the context is null and the answer is false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
