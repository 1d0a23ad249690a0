/*
 * Immutable remote config settings made only through Builder. The constructor copies each builder
 * field once, so later builder changes do not reach a built instance.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** Settings of the remote config service: where to fetch the config and the push gateway. */
public final class ConfigParams {
    private final Application application;
    private final String baseUrl;
    private final String path;
    private final String pushHost;
    /**
     * Port of the push gateway; it is 0 when the builder never set one.
     */
    private final int pushPort;

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private ConfigParams(Builder builder) {
        application = builder.application;
        baseUrl = builder.baseUrl;
        path = builder.path;
        pushHost = builder.pushHost;
        pushPort = builder.pushPort;
    }

    public Application getApplication() {
        return application;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public String getPushHost() {
        return pushHost;
    }

    public int getPushPort() {
        return pushPort;
    }

    /**
     * Every setter returns the builder for chaining. None checks its value, so nulls and any port
     * number pass through to build.
     */
    public static final class Builder {
        private Application application;
        private String baseUrl;
        private String path;
        private String pushHost;
        private int pushPort;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setPushHost(String pushHost) {
            this.pushHost = pushHost;
            return this;
        }

        public Builder setPushPort(int pushPort) {
            this.pushPort = pushPort;
            return this;
        }

        /**
         * Each call makes a new instance from the current values, so one builder can produce
         * several differing instances.
         */
        public ConfigParams build() {
            return new ConfigParams(this);
        }
    }
}
