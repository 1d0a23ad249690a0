/*
 * Turns an action's property text into the requested bean using one shared Gson instance. Empty or
 * malformed text becomes null, and malformed text is logged first.
 */
package com.didi.nav.sdk.common.assistant;

import android.text.TextUtils;

import com.didi.nav.sdk.common.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Reads an action's action_Property JSON text into its bean class. */
final class ActionPropertyParser {
    private static final Gson GSON = new Gson();

    private ActionPropertyParser() {
    }

    /** The bean, or null when the text is empty or not JSON of that shape. */
    static <T> T parse(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson fills public fields by their JSON names, so keys must match the field names
            // exactly; the text null yields null.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.w("voas_ActionPropertyParser", "parse " + type.getSimpleName() + " failed: " + e);
            return null;
        }
    }
}
