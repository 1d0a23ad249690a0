/*
 * Supplies the device and app fields that every POI request starts from. Subclasses take the map
 * from buildBaseParams and add their own entries, the user id among them.
 */
package com.sdk.poibase;

import android.content.Context;
import android.os.Build;

import com.didi.sdk.util.SystemUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the POI request params: the fields every POI request carries. The user id is added by
 * the subclasses, each by its own rule.
 */
public class CommonParam implements Serializable {
    /**
     * Pinned so that serialized params keep matching this class.
     */
    private static final long serialVersionUID = 1L;

    public String userId;

    /**
     * Each call returns a new mutable map that the caller may extend. lang is a BCP 47 tag such as
     * en-US.
     */
    public Map<String, Object> buildBaseParams(Context context) {
        // Runs before the version name is read below.
        SystemUtil.init(context);
        Map<String, Object> param = new HashMap<>();
        param.put("platform", "android");
        param.put("appversion", SystemUtil.getVersionName());
        param.put("os_version", Build.VERSION.RELEASE);
        param.put("model", Build.MODEL);
        param.put("lang", Locale.getDefault().toLanguageTag());
        return param;
    }
}
