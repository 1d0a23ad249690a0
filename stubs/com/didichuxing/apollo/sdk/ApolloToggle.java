package com.didichuxing.apollo.sdk;

import java.util.Map;

/**
 * Stand-in for an Apollo toggle (outside code): its name, whether it is on, and its params.
 */
public class ApolloToggle {
    private final String name;
    private final boolean allow;
    private final ApolloParams params;

    ApolloToggle(String name, boolean allow, Map<String, Object> params) {
        this.name = name;
        this.allow = allow;
        this.params = new ApolloParams(params);
    }

    public String getName() {
        return name;
    }

    public boolean isAllow() {
        return allow;
    }

    public ApolloParams getParams() {
        return params;
    }
}
