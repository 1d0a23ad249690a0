/*
 * Immutable settings built once by its Builder and stored through PermissionManager.init. The
 * constructor copies the builder's fields, so later builder changes do not reach a built config;
 * unset fields stay at mode 0 and a null application and callback.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** Settings of the permission module: its mode and who hears a permission result. */
public final class PermissionConfig {
    private final Application application;
    private final int mode;
    private final Callback callback;

    private PermissionConfig(Builder builder) {
        application = builder.application;
        mode = builder.mode;
        callback = builder.callback;
    }

    public Application getApplication() {
        return application;
    }

    public int getMode() {
        return mode;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        /**
         * Takes no arguments, so this call alone does not tell the implementation which permission
         * was decided.
         */
        void onResult();
    }

    public static final class Builder {
        private Application application;
        private int mode;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
