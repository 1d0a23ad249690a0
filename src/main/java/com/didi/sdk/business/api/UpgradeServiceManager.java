/*
 * Process-wide holder for UpgradeConfig: getConfig returns null before init, and each later init
 * replaces the config for all threads through the volatile field.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** Keeps the upgrade config the app starts it with. */
public final class UpgradeServiceManager {
    private static final UpgradeServiceManager INSTANCE = new UpgradeServiceManager();

    private volatile UpgradeConfig config;

    private UpgradeServiceManager() {
    }

    public static UpgradeServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(UpgradeConfig config) {
        this.config = config;
    }

    public UpgradeConfig getConfig() {
        return config;
    }
}
