/*
 * Instances are stored in ParamsProviderHolder, and both calls take a Context to read from.
 */
package com.kf.universal.base.api.callback;

import android.content.Context;

import java.util.HashMap;

/**
 * Supplies the app's public request parameters and the user's token.
 */
public interface ParamsProvider {
    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
