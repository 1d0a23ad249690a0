package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Omega SDK's event record (outside code): an event id, an optional label and
 * its attributes.
 */
public class Event {
    private final String eventId;
    private String label;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** Adds the current network type ("wifi", "mobile", "none") as attribute net_type. */
    public void putNetType() {
        String type = "none";
        Context app = SwarmUtil.getApplication();
        ConnectivityManager cm = app == null ? null
                : (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        attrs.put("net_type", type);
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }
}
