/*
 * Immutable settings made with Builder. build() copies the builder's current application, so later
 * builder changes don't alter a config already built, and an application never set stays null.
 */
package com.didi.sdk.business.core.broadorder.api;

import android.app.Application;

/** Settings of the order broadcast module. */
public final class BroadOrderConfig {
    private final Application application;

    private BroadOrderConfig(Builder builder) {
        application = builder.application;
    }

    public Application getApplication() {
        return application;
    }

    public static final class Builder {
        private Application application;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public BroadOrderConfig build() {
            return new BroadOrderConfig(this);
        }
    }
}
