/*
 * Process-wide holder for PermissionConfig: null until init runs, replaced by each later init, and
 * visible across threads through the volatile field.
 */
package com.didi.sdk.business.api;

/** Keeps the permission config the app starts it with. */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    private volatile PermissionConfig config;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void init(PermissionConfig config) {
        this.config = config;
    }

    public PermissionConfig getConfig() {
        return config;
    }
}
