/*
 * Stores two values per user in one private preferences file, with the user id appended to each
 * key. Reads fall back to 0 and false for users never written.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user state of the voice assistant's guide bubble in navigation: when it was last shown and
 * whether it was clicked, which counts as the user having used the assistant.
 */
public final class NavGuidePrefs {
    private static final String PREFS = "nav_voice_guide";
    /**
     * With user id 42 the key is last_show_time_42; a null id becomes the text null in the key.
     */
    private static final String KEY_LAST_SHOW = "last_show_time_";
    private static final String KEY_VOICE_USED = "voice_used_";

    private final SharedPreferences prefs;

    private NavGuidePrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static NavGuidePrefs getInstance(Context context) {
        // Each call makes a new wrapper on the application context, and all such wrappers share
        // the same preferences file.
        return new NavGuidePrefs(context.getApplicationContext());
    }

    public long getLastShowTime(String userId) {
        return prefs.getLong(KEY_LAST_SHOW + userId, 0);
    }

    public void setLastShowTime(String userId, long time) {
        prefs.edit().putLong(KEY_LAST_SHOW + userId, time).apply();
    }

    public boolean isVoiceUsed(String userId) {
        return prefs.getBoolean(KEY_VOICE_USED + userId, false);
    }

    public void setBubbleClicked(String userId, boolean clicked) {
        prefs.edit().putBoolean(KEY_VOICE_USED + userId, clicked).apply();
    }
}
