/*
 * Rejects a null context, initializes SystemUtil with the given context, and hands the application
 * context rather than the caller's to PoiManagerImpl; the one-argument overload passes reload as
 * false.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

/**
 * factory method for {@link PoiManager}
 */
public class PoiManagerFactory {
    public static PoiManager getInstance(Context context) {
        return getInstance(context, false);
    }

    public static PoiManager getInstance(Context context, boolean reload) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);
        return PoiManagerImpl.getInstance(context.getApplicationContext(), reload);
    }
}
