/*
 * A singleton that stores two flags and pushes every real change to registered
 * OnlineStateListeners on the caller's thread. The setters return early when the value is
 * unchanged, so listeners see only transitions. Both flags start false.
 */
package com.didi.sdk.business.core.carstatus.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the car's online and global state and tells its listeners when either changes. */
public final class CarStatusManager {
    private static final CarStatusManager INSTANCE = new CarStatusManager();

    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being notified; the
     * loop walks a snapshot.
     */
    private final List<OnlineStateBusinessServiceProvider.OnlineStateListener> listeners =
            new CopyOnWriteArrayList<>();
    private volatile boolean online;
    private volatile boolean global;

    private CarStatusManager() {
    }

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        // A listener already present, by equals, is not added again, so it is notified once per
        // change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnlineStateBusinessServiceProvider.OnlineStateListener listener) {
        listeners.remove(listener);
    }

    public void setOnline(boolean online) {
        // Example: with online false, setOnline(true) notifies every listener with true, and a
        // second setOnline(true) returns here.
        if (this.online == online) {
            return;
        }
        this.online = online;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener l : listeners) {
            l.onOnlineStateChanged(online);
        }
    }

    public void setGlobal(boolean global) {
        if (this.global == global) {
            return;
        }
        this.global = global;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener l : listeners) {
            l.onGlobalStateChanged(global);
        }
    }
}
