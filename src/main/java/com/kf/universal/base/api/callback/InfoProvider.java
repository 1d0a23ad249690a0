/*
 * Callback supplying a name and a parameter map, both computed from a Context.
 */
package com.kf.universal.base.api.callback;

import android.content.Context;

import java.util.HashMap;

public interface InfoProvider {
    HashMap<String, Object> getParams(Context context);

    String getName(Context context);
}
