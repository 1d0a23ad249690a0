/*
 * A singleton provider that reads CarStatusManager on each call, so it never holds a stale copy of
 * the online flag. It has no setter of its own.
 */
package com.didi.sdk.business.core.carstatus.api;

/** The online state that other modules ask for. */
public final class OnlineStateBusinessService implements OnlineStateBusinessServiceProvider {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private OnlineStateBusinessService() {
    }

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isOnline() {
        return CarStatusManager.getInstance().isOnline();
    }
}
