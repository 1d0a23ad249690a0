/*
 * Launches a settings screen from any kind of context.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system's network settings. */
public final class NetworkSettingHelper {
    private NetworkSettingHelper() {
    }

    /** Starts the settings page for {@code action}, the wireless settings when it is null. */
    public static void openNetworkSetting(Context context, String action) {
        Intent intent = new Intent(action != null ? action : Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or the platform refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
