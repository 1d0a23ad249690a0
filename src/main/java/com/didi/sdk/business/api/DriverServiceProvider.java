/*
 * Tracks the driver's session as one process-wide instance. login and logout set the driver id and
 * a login flag, and online state is read live from CarStatusManager on each call. Foreground
 * changes arrive through ForegroundStateManager and go on to AppStateListeners as a boolean. Login
 * listeners hear only real flips of the flag, never a repeated value.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.business.core.carstatus.api.CarStatusManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app status of the logged-in driver: login and driver id as the app sets them, the online
 * state CarStatusManager holds, foreground changes as ForegroundStateManager sees them.
 */
public final class DriverServiceProvider implements AppStatusProvider {
    private static final DriverServiceProvider INSTANCE = new DriverServiceProvider();

    private final LoginState loginState = new LoginState();
    private final List<AppStateListener> appStateListeners = new CopyOnWriteArrayList<>();
    private volatile long driverId;

    private DriverServiceProvider() {
        // Registered once, when the singleton is built at class init; FOREGROUND becomes true and
        // any other state becomes false.
        ForegroundStateManager.getInstance().addListener(state -> {
            for (AppStateListener l : appStateListeners) {
                l.onForegroundChanged(state == ForegroundStateProvider.FOREGROUND);
            }
        });
    }

    public static DriverServiceProvider getInstance() {
        return INSTANCE;
    }

    /** The driver logged in with this id. */
    public void login(long driverId) {
        // The id is stored before the flag flips, so a login listener already reads the new id.
        // Calling login(5) then login(7) changes the id to 7 but notifies nobody, since the flag
        // stays true.
        this.driverId = driverId;
        loginState.set(true);
    }

    public void logout() {
        // The flag drops first, so logout listeners still read the old id; it becomes 0 only after
        // they have run.
        loginState.set(false);
        driverId = 0;
    }

    @Override
    public Login getLoginState() {
        return loginState;
    }

    @Override
    public boolean isOnline() {
        return CarStatusManager.getInstance().isOnline();
    }

    @Override
    public long getDriverId() {
        return driverId;
    }

    @Override
    public void addListener(AppStateListener listener) {
        if (!appStateListeners.contains(listener)) {
            appStateListeners.add(listener);
        }
    }

    private static final class LoginState implements Login {
        private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();
        private volatile boolean login;

        void set(boolean login) {
            if (this.login == login) {
                return;
            }
            this.login = login;
            for (LoginStateListener l : listeners) {
                l.onLoginStateChanged(login);
            }
        }

        @Override
        public boolean isLogin() {
            return login;
        }

        @Override
        public void addListener(LoginStateListener listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
