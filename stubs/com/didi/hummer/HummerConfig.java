package com.didi.hummer;

import com.didi.hummer.trace.HummerTracker;

/** Stand-in for the Hummer JS engine's config (outside engine, not rebuilt): a namespace and a tracker. */
public final class HummerConfig {
    private final String namespace;
    private final HummerTracker tracker;

    private HummerConfig(Builder builder) {
        this.namespace = builder.namespace;
        this.tracker = builder.tracker;
    }

    public String getNamespace() {
        return namespace;
    }

    public HummerTracker getTracker() {
        return tracker;
    }

    public static final class Builder {
        private String namespace;
        private HummerTracker tracker;

        public Builder setTracker(HummerTracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public HummerConfig build() {
            return new HummerConfig(this);
        }
    }
}
