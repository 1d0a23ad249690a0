package com.didi.safety.god.bridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.ContextProviderService;

/** Opens a web page outside the safety flow, in the viewer the system picks. */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(String url) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // NEW_TASK is required because the intent starts from the application context rather than
        // an activity; without it, startActivity throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextProviderService.getInstance().getAppContext().startActivity(intent);
    }
}
