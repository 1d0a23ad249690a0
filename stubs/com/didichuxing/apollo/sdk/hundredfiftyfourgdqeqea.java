package com.didichuxing.apollo.sdk;

import java.util.Map;

/**
 * Stand-in for an Apollo toggle under the obfuscated names its callers use: hundredfiftyfourihkhs()
 * is isAllow(), hundredfiftyfourjoakgqnch() is getParams().
 */
public class hundredfiftyfourgdqeqea extends ApolloToggle {
    hundredfiftyfourgdqeqea(String name, boolean allow, Map<String, Object> params) {
        super(name, allow, params);
    }

    public boolean hundredfiftyfourihkhs() {
        return isAllow();
    }

    public ApolloParams hundredfiftyfourjoakgqnch() {
        return getParams();
    }
}
