/*
 * Sends a broadcast carrying only an action, using the context ContextProviderService holds;
 * DriverApp initialises that service in onCreate.
 */
package com.didi.sdk.foundation.tools;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;

/** Sends the app's internal broadcasts, kept inside the app's own package. */
public final class BroadcastUtil {
    private BroadcastUtil() {
    }

    public static void sendBroadcast(String action) {
        Context context = ContextProviderService.getInstance().getContext();
        // No extras are attached, so receivers learn only that the action fired.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
