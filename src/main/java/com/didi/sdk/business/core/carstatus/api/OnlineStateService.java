/*
 * Copies a provider's reading into CarStatusManager, which notifies its listeners only when the
 * value differs from the one stored.
 */
package com.didi.sdk.business.core.carstatus.api;

/** Re-checks the online state when something that bears on it, such as a permission, changed. */
public final class OnlineStateService {
    private static final OnlineStateService INSTANCE = new OnlineStateService();

    private OnlineStateService() {
    }

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    /** Takes the provider's current state as the car's online state. */
    public void handle(OnlineStateBusinessServiceProvider provider) {
        // The provider must not be null, and its isOnline() runs on the caller's thread.
        CarStatusManager.getInstance().setOnline(provider.isOnline());
    }
}
