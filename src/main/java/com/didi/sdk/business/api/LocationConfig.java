/*
 * Immutable settings for the location module, built once by its Builder and stored through
 * LocationService.init. Besides fixed values (application, source type, business tag, enabled
 * flag, user key), it carries an AppInfoProvider that is asked for live state: online, serving,
 * and how to look up the current city. The constructor copies the builder's fields, so later
 * builder changes do not reach a built config.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/** Settings of the location module and the app state it asks for. */
public final class LocationConfig {
    private final Application application;
    private final SourceType sourceType;
    private final String businessTag;
    /**
     * False unless setEnabled(true) is called, since the builder field starts at the Java default.
     */
    private final boolean enabled;
    private final String userKey;
    /**
     * Held by reference, not copied, so its answers can differ from one call to the next while the
     * config itself stays fixed.
     */
    private final AppInfoProvider appInfoProvider;

    private LocationConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        businessTag = builder.businessTag;
        enabled = builder.enabled;
        userKey = builder.userKey;
        appInfoProvider = builder.appInfoProvider;
    }

    public Application getApplication() {
        return application;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getBusinessTag() {
        return businessTag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getUserKey() {
        return userKey;
    }

    public AppInfoProvider getAppInfoProvider() {
        return appInfoProvider;
    }

    /** The app state the location module asks for. */
    public interface AppInfoProvider {
        CityUpdateProvider cityUpdateProvider();

        boolean isOnline();

        boolean isServing();

        /** Where and how often the current city is looked up. */
        abstract class CityUpdateProvider {
            public abstract String getBaseUrl();

            public abstract long getUpdateInterval();

            public abstract String getPath();

            public abstract boolean isForceUpdate();
        }
    }

    public static final class Builder {
        private Application application;
        private SourceType sourceType;
        private String businessTag;
        private boolean enabled;
        private String userKey;
        private AppInfoProvider appInfoProvider;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setBusinessTag(String businessTag) {
            this.businessTag = businessTag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setUserKey(String userKey) {
            this.userKey = userKey;
            return this;
        }

        public Builder setAppInfoProvider(AppInfoProvider appInfoProvider) {
            this.appInfoProvider = appInfoProvider;
            return this;
        }

        /**
         * Nothing is validated here; any field left unset stays null or false in the built config.
         */
        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
