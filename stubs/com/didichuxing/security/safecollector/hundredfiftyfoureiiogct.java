// Stand-in for the security SDK's device-info collector (outside code), under its obfuscated
// names.
package com.didichuxing.security.safecollector;

import android.os.Build;

/** Device facts as the collector reports them. */
public final class hundredfiftyfoureiiogct {
    private hundredfiftyfoureiiogct() {
    }

    /** The device model. */
    public static String hundredfiftyfourywonnfznt() {
        return Build.MODEL;
    }
}
