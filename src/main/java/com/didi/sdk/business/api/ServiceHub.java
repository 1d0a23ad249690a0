/*
 * Singleton lookup point; getConfigService returns ConfigService.getInstance() on every call,
 * typed as ConfigServiceProvider.ConfigService.
 */
package com.didi.sdk.business.api;

/** Where business code finds the app's shared services. */
public final class ServiceHub {
    private static final ServiceHub INSTANCE = new ServiceHub();

    private ServiceHub() {
    }

    public static ServiceHub getInstance() {
        return INSTANCE;
    }

    public ConfigServiceProvider.ConfigService getConfigService() {
        return ConfigService.getInstance();
    }
}
