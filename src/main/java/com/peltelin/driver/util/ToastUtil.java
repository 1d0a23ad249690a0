/*
 * Shows a short toast using the context from ContextProviderService, so callers need no Context of
 * their own.
 */
package com.peltelin.driver.util;

import android.widget.Toast;

import com.didi.sdk.business.api.ContextProviderService;

/** Short toasts over the app context. */
public final class ToastUtil {
    private ToastUtil() {
    }

    /**
     * Must run on a thread with a Looper, normally the main thread, as Toast requires.
     */
    public static void showToast(String text) {
        Toast.makeText(ContextProviderService.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
