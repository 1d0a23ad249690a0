// Stand-in for the foundation SDK's Gson adapter (outside code), under its obfuscated getter name.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/** Hands out the Gson that the foundation serializers use. */
public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson hundredfiftyfournfcehi() {
        return GSON;
    }
}
