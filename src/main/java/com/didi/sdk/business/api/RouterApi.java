/*
 * Singleton that opens a URL through an ACTION_VIEW intent, letting Android choose the activity
 * that handles it.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the page a URL names. */
public final class RouterApi {
    private static final RouterApi INSTANCE = new RouterApi();

    private RouterApi() {
    }

    public static RouterApi getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
