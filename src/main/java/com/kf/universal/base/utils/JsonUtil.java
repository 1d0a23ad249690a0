/*
 * One Gson instance is built once and shared by every objectFromJson call. Gson can be used from
 * many threads at once.
 */
package com.kf.universal.base.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * Parses json into clazz with Gson; "null" gives null, malformed json throws.
     */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
