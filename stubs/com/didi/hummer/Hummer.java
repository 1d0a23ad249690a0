package com.didi.hummer;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Hummer JS engine's entry point (outside engine, not rebuilt): init keeps the
 * application and each config under its namespace, where a reader such as a test can see them.
 */
public final class Hummer {
    private static final Map<String, HummerConfig> CONFIGS = new ConcurrentHashMap<>();
    private static volatile Application application;

    private Hummer() {
    }

    public static void init(Application app, HummerConfig config) {
        application = app;
        CONFIGS.put(config.getNamespace(), config);
    }

    public static Application getApplication() {
        return application;
    }

    /** The config that init was given for this namespace, or null before that. */
    public static HummerConfig getConfig(String namespace) {
        return CONFIGS.get(namespace);
    }
}
