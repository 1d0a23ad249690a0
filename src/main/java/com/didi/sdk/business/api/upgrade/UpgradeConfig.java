package com.didi.sdk.business.api.upgrade;

/** Settings of the upgrade check. */
public interface UpgradeConfig {
    /** Host the upgrade check asks. */
    String getHost();
}
