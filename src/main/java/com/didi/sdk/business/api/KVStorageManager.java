/*
 * Process-wide holder; getConfig returns null until init runs, and each later init replaces the
 * config, visible across threads through the volatile field.
 */
package com.didi.sdk.business.api;

/** Keeps the key-value storage config the app starts it with. */
public final class KVStorageManager {
    private static final KVStorageManager INSTANCE = new KVStorageManager();

    private volatile KVStorageConfig config;

    private KVStorageManager() {
    }

    public static KVStorageManager getInstance() {
        return INSTANCE;
    }

    public void init(KVStorageConfig config) {
        this.config = config;
    }

    public KVStorageConfig getConfig() {
        return config;
    }
}
