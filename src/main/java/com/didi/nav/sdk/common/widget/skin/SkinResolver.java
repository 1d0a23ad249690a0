/*
 * Keeps the caller's map itself rather than a copy, so entries added to that map later are seen by
 * getResId.
 */
package com.didi.nav.sdk.common.widget.skin;

import java.util.Map;

/**
 * One skin: maps each skin key (e.g. "dynamicViewBg") to the colour or drawable resource it
 * stands for.
 */
public class SkinResolver {
    private final Map<String, Integer> resIds;

    public SkinResolver(Map<String, Integer> resIds) {
        this.resIds = resIds;
    }

    /** The resource id for the key, 0 when the skin has none. */
    public int getResId(String key) {
        Integer id = resIds.get(key);
        // Unboxing only after the null check avoids a NullPointerException for absent keys.
        return id == null ? 0 : id;
    }
}
