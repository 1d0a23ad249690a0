package com.didi.hummer.context;

import android.content.Context;

import com.didi.hummer.core.engine.JSValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hummer JS engine's page context (outside engine, not rebuilt): besides what its
 * base keeps, it keeps the global values set on it and the events dispatched to it. render takes a
 * page script and reports it rendered by returning the page value; a page with no script fails as
 * the engine's JS error would, with an exception.
 */
public class HummerContext extends hundredfiftyfournfcehi_2 {
    /** One dispatched event: its target (page, global or root), name and parameters. */
    public static final class Event {
        public final String target;
        public final String name;
        public final Map<String, ?> params;

        Event(String target, String name, Map<String, ?> params) {
            this.target = target;
            this.name = name;
            this.params = params;
        }
    }

    private final Context context;
    private final String namespace;
    private final Map<String, Object> globals = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private boolean destroyed;

    public HummerContext(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    public Context getContext() {
        return context;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setGlobal(String key, Object value) {
        globals.put(key, value);
    }

    public Object getGlobal(String key) {
        return globals.get(key);
    }

    public JSValue render(String script, String url) {
        if (destroyed) {
            throw new IllegalStateException("Hummer context destroyed");
        }
        if (script == null || script.isEmpty()) {
            throw new IllegalArgumentException("JS error: no script for page " + url);
        }
        hundredfiftyfournfcehi(script, url);
        return new JSValue(url);
    }

    public void dispatchEvent(String target, String name, Map<String, ?> params) {
        events.add(new Event(target, name, params));
    }

    public List<Event> getDispatchedEvents() {
        return new ArrayList<>(events);
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
