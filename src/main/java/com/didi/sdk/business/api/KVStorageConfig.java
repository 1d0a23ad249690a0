/*
 * Immutable value built once through its Builder and handed to KVStorageManager.init. The
 * constructor copies the builder's fields, so changing the builder after build leaves an earlier
 * config as it was.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** Settings of the key-value storage: the storage mode and whether SharedPreferences are optimized. */
public final class KVStorageConfig {
    private final Application application;
    private final int mode;
    private final boolean optimizeSharedPreferences;

    private KVStorageConfig(Builder builder) {
        application = builder.application;
        mode = builder.mode;
        optimizeSharedPreferences = builder.optimizeSharedPreferences;
    }

    public Application getApplication() {
        return application;
    }

    public int getMode() {
        return mode;
    }

    public boolean isOptimizeSharedPreferences() {
        return optimizeSharedPreferences;
    }

    public static final class Builder {
        private Application application;
        /**
         * Unset fields keep Java defaults: mode 0, optimize false, application null; build checks
         * none of them.
         */
        private int mode;
        private boolean optimizeSharedPreferences;

        /**
         * Setters return the builder so calls chain, as in new
         * Builder().setApplication(app).setMode(m).build().
         */
        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setOptimizeSharedPreferences(boolean optimize) {
            this.optimizeSharedPreferences = optimize;
            return this;
        }

        public KVStorageConfig build() {
            return new KVStorageConfig(this);
        }
    }
}
