/*
 * Wraps Apollo remote toggles into this SDK's Toggle and Params types. Nothing is cached: each
 * getToggle asks ApolloSdk again, so a toggle can change between two calls.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloParams;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;

/** Remote switches, read from the Apollo toggle SDK on every call. */
public final class ToggleService {
    private static final ToggleService INSTANCE = new ToggleService();

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the SDK's isAllow as is, with no default for a toggle the SDK has not set.
     */
    public Toggle getToggle(String name) {
        ApolloToggle toggle = ApolloSdk.getToggle(name);
        return new Toggle(toggle.isAllow(), toggle.getParams());
    }

    /** As {@link #getToggle(String)}, but a toggle the SDK has not set is defaultAllow. */
    public Toggle getToggle(String name, boolean defaultAllow) {
        ApolloToggle toggle = ApolloSdk.getToggle(name);
        // hasToggle decides between the SDK's answer and defaultAllow; params always come from the
        // SDK's toggle. Example: a name unknown to the SDK with defaultAllow true gives isAllow
        // true.
        return new Toggle(ApolloSdk.hasToggle(name) ? toggle.isAllow() : defaultAllow, toggle.getParams());
    }

    public static final class Toggle {
        private final boolean allow;
        private final Params params;

        Toggle(boolean allow, ApolloParams params) {
            this.allow = allow;
            this.params = new Params(params);
        }

        public boolean isAllow() {
            return allow;
        }

        public Params getParams() {
            return params;
        }
    }

    public static final class Params {
        private final ApolloParams values;

        Params(ApolloParams values) {
            this.values = values;
        }

        /**
         * Delegates to ApolloParams.getValue, passing the caller's default through.
         */
        public <T> T getParam(String key, T defaultValue) {
            return values.getValue(key, defaultValue);
        }
    }
}
