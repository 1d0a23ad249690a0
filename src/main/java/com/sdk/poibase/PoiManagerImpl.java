/*
 * Keeps one process-wide PoiManagerImpl behind a synchronized factory method.
 */
package com.sdk.poibase;

import android.content.Context;

/**
 * The one PoiManager of the process, made on first use and made anew on a reload.
 */
public class PoiManagerImpl implements PoiManager {
    private static PoiManagerImpl instance;

    final Context context;

    private PoiManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Without reload, the first context is kept and later ones are ignored. reload true always
     * builds a new instance, while earlier holders keep the old one.
     */
    public static synchronized PoiManager getInstance(Context context, boolean reload) {
        if (instance == null || reload) {
            instance = new PoiManagerImpl(context);
        }
        return instance;
    }
}
