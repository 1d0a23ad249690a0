package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the Apollo SDK's entry class under the obfuscated name its callers use: the same
 * in-memory store as {@link ApolloSdk}.
 */
public final class hundredfiftyfournfcehi_2 {
    private hundredfiftyfournfcehi_2() {
    }

    public static hundredfiftyfourgdqeqea hundredfiftyfournfcehi(String name) {
        return ApolloSdk.lookup(name);
    }

    /** The second argument asks the remote SDK to log the lookup; the store has nothing to log. */
    public static hundredfiftyfourgdqeqea hundredfiftyfournfcehi(String name, boolean log) {
        return ApolloSdk.lookup(name);
    }
}
