/*
 * Static, process-wide slot for one InfoProvider: getProvider returns null until setProvider runs,
 * and each set replaces the previous provider.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.api.callback.InfoProvider;

public class InfoProviderHolder {
    private static InfoProvider provider;

    public static InfoProvider getProvider() {
        return provider;
    }

    public static void setProvider(InfoProvider provider) {
        InfoProviderHolder.provider = provider;
    }
}
