/*
 * Reads a dimension resource through the shared context, converted to whole pixels as
 * getDimensionPixelSize does.
 */
package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ContextProviderService;

/** Dimension resources of the app in pixels. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int getDimensionPixelSize(int resId) {
        return ContextProviderService.getInstance().getContext().getResources().getDimensionPixelSize(resId);
    }
}
