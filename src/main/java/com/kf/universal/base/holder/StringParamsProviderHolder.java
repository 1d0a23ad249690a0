/*
 * Static, process-wide slot for one StringParamsProvider: the getter returns null until the setter
 * has run, and each later set overwrites the stored provider.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.api.callback.StringParamsProvider;

public class StringParamsProviderHolder {
    private static StringParamsProvider provider;

    public static StringParamsProvider getStringParamsProvider() {
        return provider;
    }

    public static void setStringParamsProvider(StringParamsProvider provider) {
        StringParamsProviderHolder.provider = provider;
    }
}
