/*
 * Static access point to one ParamsProvider, so code with no reference to whoever created it can
 * reach it through get.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.api.callback.ParamsProvider;

public class ParamsProviderHolder {
    /**
     * Single static slot; null until set, and each set replaces the last.
     */
    private static ParamsProvider provider;

    public static ParamsProvider get() {
        return provider;
    }

    public static void set(ParamsProvider provider) {
        ParamsProviderHolder.provider = provider;
    }
}
