package com.didi.hummer.core.engine;

/** Stand-in for the Hummer JS engine's handle on a JS value (outside engine, not rebuilt): a page value, named by its script's URL. */
public class JSValue {
    private final String name;

    public JSValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
