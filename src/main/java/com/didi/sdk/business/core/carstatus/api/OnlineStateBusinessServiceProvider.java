/*
 * The read side of the online state, plus the listener type that CarStatusManager notifies.
 * SimpleOnlineStateListener has empty bodies, so a subclass overrides only what it needs. Factory
 * hands out providers backed by CarStatusManager.
 */
package com.didi.sdk.business.core.carstatus.api;

/** The driver's online state as the business layer reads it, and the listeners of its changes. */
public interface OnlineStateBusinessServiceProvider {
    boolean isOnline();

    interface OnlineStateListener {
        void onOnlineStateChanged(boolean online);

        void onGlobalStateChanged(boolean isGlobal);
    }

    /** A listener to extend, overriding only the changes it cares about. */
    abstract class SimpleOnlineStateListener implements OnlineStateListener {
        @Override
        public void onOnlineStateChanged(boolean online) {
        }

        @Override
        public void onGlobalStateChanged(boolean isGlobal) {
        }
    }

    final class Factory {
        /**
         * Private, so Factory is used only through its static method.
         */
        private Factory() {
        }

        /** A new provider that reads the state CarStatusManager holds at each call. */
        public static OnlineStateBusinessServiceProvider create() {
            // Each call returns a new instance, and every instance reads the same shared state.
            return new OnlineStateBusinessServiceProvider() {
                @Override
                public boolean isOnline() {
                    return CarStatusManager.getInstance().isOnline();
                }
            };
        }
    }
}
