/*
 * Singleton holding an optional UpgradeConfig. The field is volatile, so a value set on one thread
 * is seen by readers on other threads.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.UpgradeConfig;

/** Configs that a business line hands in to replace the app's own; none unless one is set. */
public final class BusinessConfigProvider {
    private static final BusinessConfigProvider INSTANCE = new BusinessConfigProvider();

    private volatile UpgradeConfig upgradeConfig;

    private BusinessConfigProvider() {
    }

    public static BusinessConfigProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The context is ignored; the result is the last value set, or null if none was.
     */
    public UpgradeConfig getUpgradeConfig(Context context) {
        return upgradeConfig;
    }

    public void setUpgradeConfig(UpgradeConfig upgradeConfig) {
        this.upgradeConfig = upgradeConfig;
    }
}
