/*
 * Implements PreferenceProvider on Android SharedPreferences, one file per name, private to the
 * app.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences over the app's SharedPreferences files of that name. */
public final class PreferenceServiceProvider implements PreferenceProvider {
    private static final PreferenceServiceProvider INSTANCE = new PreferenceServiceProvider();

    private PreferenceServiceProvider() {
    }

    public static PreferenceServiceProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Preferences getPreferences(String name) {
        // Looked up on each getPreferences call, so ContextProviderService must already hold a
        // context by then.
        final SharedPreferences sp = ContextProviderService.getInstance().getContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        return new Preferences() {
            @Override
            public boolean getBoolean(String key, boolean defValue) {
                return sp.getBoolean(key, defValue);
            }

            @Override
            public void putBoolean(String key, boolean value) {
                // apply updates memory at once and writes to disk in the background, so a later
                // getBoolean already sees the value.
                sp.edit().putBoolean(key, value).apply();
            }
        };
    }
}
