package com.didi.hummer.trace;

/** Stand-in for the Hummer JS engine's tracker (outside engine, not rebuilt): the name and version it reports under. */
public class HummerTracker {
    private final String name;
    private final String version;

    public HummerTracker(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
