/*
 * Base class for UpgradeConfig implementations; subclasses override getHost to supply the host.
 */
package com.didi.sdk.business.api.upgrade;

/** An UpgradeConfig to extend, overriding only what differs; the host is empty until overridden. */
public class SimpleUpgradeConfigAdapter implements UpgradeConfig {
    @Override
    public String getHost() {
        return "";
    }
}
