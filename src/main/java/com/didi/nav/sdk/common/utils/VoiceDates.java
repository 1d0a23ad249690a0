/*
 * getSettings builds a fresh AssistSettings on each call and fills only wakeUpEnabled from
 * storage. isToday compares calendar fields in the default time zone.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;

import com.didi.map.sdk.assistant.AssistSettings;

import java.util.Calendar;

/** The voice assistant's stored data: its settings, and the day test for the guide bubble. */
public final class VoiceDates {
    private static final String PREFS = "voice_assist_settings";

    private VoiceDates() {
    }

    public static AssistSettings getSettings(Context context) {
        AssistSettings settings = new AssistSettings();
        // A device that never stored the flag gets wake-up enabled.
        settings.wakeUpEnabled = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean("wake_up_enabled", true);
        return settings;
    }

    /** Whether the time (ms) falls on the current local day. */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Both the year and the day of the year must match, so 23:59 and 00:01 the next day
        // differ.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
