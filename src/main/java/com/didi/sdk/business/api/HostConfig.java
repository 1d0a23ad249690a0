/*
 * Stateless singleton that adds a default scheme to host paths.
 */
package com.didi.sdk.business.api;

/** Turns a host path such as "api.platform.example/biz-api/v1/" into a full URL. */
public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    /** Prefixes https:// unless the host path already names a scheme. */
    public String buildUrl(String hostPath) {
        // Any text containing "://" counts as having a scheme and is returned unchanged; a null
        // hostPath throws NullPointerException.
        return hostPath.contains("://") ? hostPath : "https://" + hostPath;
    }
}
