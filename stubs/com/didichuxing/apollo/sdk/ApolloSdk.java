package com.didichuxing.apollo.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Apollo remote-toggle SDK (outside code, a remote service): an in-memory store.
 * Every toggle is off, with no params, until a caller sets it with {@link #setToggle}.
 */
public class ApolloSdk {
    private static final Map<String, hundredfiftyfourgdqeqea> TOGGLES = new ConcurrentHashMap<>();

    public static ApolloToggle getToggle(String name) {
        return lookup(name);
    }

    static hundredfiftyfourgdqeqea lookup(String name) {
        hundredfiftyfourgdqeqea toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new hundredfiftyfourgdqeqea(name, false, null);
    }

    /** Whether a caller has set the toggle. */
    public static boolean hasToggle(String name) {
        return TOGGLES.containsKey(name);
    }

    /** Sets a toggle as the remote service would hand it out; null params means none. */
    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        TOGGLES.put(name, new hundredfiftyfourgdqeqea(name, allow, params));
    }

    public static void clearToggles() {
        TOGGLES.clear();
    }
}
