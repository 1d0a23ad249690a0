/*
 * Contract only: the driver's app status, with listener hooks for foreground changes and, through
 * Login, for login changes. No way to remove a listener is declared.
 */
package com.didi.sdk.business.api;

/** The driver's app status: login, online state, driver id and foreground changes. */
public interface AppStatusProvider {

    Login getLoginState();

    boolean isOnline();

    long getDriverId();

    void addListener(AppStateListener listener);

    interface AppStateListener {
        void onForegroundChanged(boolean foreground);
    }

    interface Login {
        boolean isLogin();

        void addListener(LoginStateListener listener);

        interface LoginStateListener {
            void onLoginStateChanged(boolean isLogin);
        }
    }
}
