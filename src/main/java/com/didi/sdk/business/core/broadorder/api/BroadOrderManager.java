/*
 * Holds the config passed to init() for other code to read. getConfig() returns null before init,
 * a later init replaces the config, and volatile makes the change visible across threads.
 */
package com.didi.sdk.business.core.broadorder.api;

/** Keeps the order broadcast config the app starts it with. */
public final class BroadOrderManager {
    private static final BroadOrderManager INSTANCE = new BroadOrderManager();

    private volatile BroadOrderConfig config;

    private BroadOrderManager() {
    }

    public static BroadOrderManager getInstance() {
        return INSTANCE;
    }

    public void init(BroadOrderConfig config) {
        this.config = config;
    }

    public BroadOrderConfig getConfig() {
        return config;
    }
}
