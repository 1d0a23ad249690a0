package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an Apollo toggle's params (outside code): values by key, with the caller's default
 * for a missing key.
 */
public class ApolloParams {
    private final Map<String, Object> values;

    ApolloParams(Map<String, Object> values) {
        this.values = values == null ? new HashMap<>() : new HashMap<>(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue) {
        Object value = values.get(key);
        return value != null ? (T) value : defaultValue;
    }

    /** The same lookup under the name the obfuscated callers use. */
    public <T> T hundredfiftyfournfcehi(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }
}
