/*
 * Controls a floating assistant window through one lazily created instance that reacts to login,
 * online, global, order-status and app foreground changes. The constructor reads a per-driver
 * switcher flag from preferences, creates the adapter and helper, and registers the instance with
 * the driver, car-status and order-status managers. While the switcher is on, a foreground
 * listener shows the window when the app goes to the background and hides it when the app returns
 * to the foreground. Showing also requires login, online state and canShowWindow. Switcher changes
 * take effect at once in memory, and a reused runnable writes them to preferences one second
 * later.
 */
package com.didi.sdk.business.core.assistantwindow;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.AppStatusProvider;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DriverServiceProvider;
import com.didi.sdk.business.api.ForegroundStateManager;
import com.didi.sdk.business.api.ForegroundStateProvider;
import com.didi.sdk.business.api.OrderStatusManager;
import com.didi.sdk.business.api.OrderStatusProvider;
import com.didi.sdk.business.api.PreferenceProvider;
import com.didi.sdk.business.api.PreferenceServiceProvider;
import com.didi.sdk.business.core.assistantwindow.adapter.AssistantWindowAdapter;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.foundation.tools.WindowLauncher;
import com.didi.sdk.tools.utils.SystemUtils;
import com.didi.sdk.tools.utils.ThreadUtils;

/**
 * One object receives online, global, login, app-state and order-status callbacks, and each
 * callback leads to a show attempt, a hide or a refresh.
 */
class AssistantWindowController extends OnlineStateBusinessServiceProvider.SimpleOnlineStateListener implements
        AppStatusProvider.Login.LoginStateListener,
        AppStatusProvider.AppStateListener, OrderStatusProvider.OrderStatusListener {

    @Override

    public void onLoginStateChanged(boolean isLogin) {
        // Logging out hides the window but leaves switcherOn unchanged, so the window can show
        // again after the next login.
        if (!isLogin && adapter != null) {
            adapter.hideWindow();
        }
    }

    @Override
    public void onOrderStatusChanged(OrderStatusProvider.OrderStatus state) {
        // Every order status change refreshes the window manager, whatever the new status is.
        AssistantWindowManager.getInstance().refresh();
    }

    /**
     * Holder idiom: INSTANCE, and with it every registration in the constructor, is created on the
     * first getInstance call, and the JVM runs class initialization only once.
     */
    private static class Holder {
        private static final AssistantWindowController INSTANCE = new AssistantWindowController();
    }

    public static AssistantWindowController getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The switcher key is suffixed with the driver id, so each driver keeps a separate setting;
     * for example, driver id 42 reads hh_assistant_window_switcher_state42. BG_KEY names the
     * preferences set itself.
     */
    private static final String SWITCHER_STATE_KEY = "hh_assistant_window_switcher_state";
    private static final String BG_KEY = "hh_assistant_window_bg";
    /**
     * This value is used when the current driver has nothing stored, so the window is enabled by
     * default.
     */
    private static final boolean DEFAULT_SWITCHER_ON = true;

    private final Context context;
    private final PreferenceProvider.Preferences prefs;
    private final AssistantWindowAdapter adapter;
    private boolean switcherOn;
    /**
     * The runnable reads switcherOn when it runs, not when it is posted, so it writes whichever
     * value is current at that moment.
     */
    private Runnable saveTask;
    private final AssistantWindowHelper windowHelper;

    private ForegroundStateProvider.Listener foregroundListener;

    /**
     * The order of steps matters: prefs must exist before the adapter is built from them, and the
     * helper wraps that adapter. The foreground listener is attached only if the stored switcher
     * is on.
     */
    private AssistantWindowController() {
        context = ContextProviderService.getInstance().getContext();
        prefs = PreferenceServiceProvider.getInstance()
                .getPreferences(BG_KEY);
        switcherOn = prefs.getBoolean(SWITCHER_STATE_KEY + DriverServiceProvider.getInstance().getDriverId(),
                        DEFAULT_SWITCHER_ON);
        // The adapter can be null, so most methods check hasAdapter before using it.
        adapter = AssistantWindowAdapter.create(context, prefs);
        windowHelper = new AssistantWindowHelper(adapter);
        updateForegroundListener(switcherOn);
        DriverServiceProvider.getInstance().addListener(this);
        CarStatusManager.getInstance().addListener(this);
        OrderStatusManager.getInstance().addListener(2, this);

    }


    boolean hasAdapter() {
        return adapter != null;
    }

    @Override
    public void onOnlineStateChanged(boolean enable) {
        // Only a change to online triggers a show attempt; going offline does not hide the window
        // here.
        if(enable){
            showIfNeeded();
        }
    }

    @Override
    public void onGlobalStateChanged(boolean isGlobal) {
        if(isGlobal){
            showIfNeeded();
        }

    }

    public boolean isShowing() {
        return hasAdapter() && adapter.isShowing();
    }

    public boolean canShowWindow() {
        // All three must hold: an adapter exists, the switcher is on, and the adapter reports
        // itself available for this context.
        return hasAdapter() && switcherOn && isAdapterVisible();
    }

    /**
     * There is no null check here, so callers must confirm hasAdapter first, as canShowWindow does
     * through its short-circuit &&.
     */
    public boolean isAdapterVisible() {
        return adapter.isAvailable(context);
    }

    public void setStateListener(AssistantWindowApi.Callback stateListener) {
        if (hasAdapter()) {
            // The listener is passed straight through, unlike in showOrNotify, which also turns
            // the switcher on when the show succeeds.
            adapter.showOrNotify(stateListener);
        }
    }

    /**
     * callback方式，启动悬浮窗，展示页面
     */
    public void showWithCallback(final AssistantWindowApi.Callback callback) {
        if (!hasAdapter()) {
            return;
        }

        // On success, the switcher is turned on and saved and the foreground listener is attached
        // before the caller is told. A failure leaves the switcher as it was.
        adapter.show(true, new AssistantWindowApi.Callback() {
            @Override
            public void onSuccess(Activity activity) {
                setSwitcherOn(true);
                updateForegroundListener(true);
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }

            @Override
            public void onFailure(Activity activity) {
                if (callback != null) {
                    callback.onFailure(activity);
                }
            }
        }, true);

    }

    public void showOrNotify(final AssistantWindowApi.Callback callback) {
        if (hasAdapter()) {
            adapter.showOrNotify(new AssistantWindowApi.Callback() {
                @Override
                public void onSuccess(Activity activity) {
                    setSwitcherOn(true);
                    updateForegroundListener(true);
                    if (callback != null) {
                        callback.onSuccess(activity);
                    }
                }

                @Override
                public void onFailure(Activity activity) {
                    if (callback != null) {
                        callback.onFailure(activity);
                    }
                }
            });
        } else if (callback != null) {
            // Without an adapter the caller still gets onSuccess, but with a null Activity, which
            // the callback must handle.
            callback.onSuccess(null);
        }
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideWindow() {
        if (!hasAdapter()) {
            return;
        }
        // Switching off makes canShowWindow false, and removing the listener stops
        // background-triggered shows; a window already up is taken down.
        setSwitcherOn(false);
        updateForegroundListener(false);
        adapter.hideWindow();
    }

    public void showIfNeeded() {
        if (!hasAdapter() || !canShowWindow()) {
            return;
        }
        // A locked screen skips the launch without changing any state, so the next online or
        // global event tries again.
        if (!SystemUtils.Screen.isLocked(context)) {
            WindowLauncher.launch(context);
        }
    }

    public void registerForegroundListener() {
        // Registers this instance for login changes, so that logging out hides the window;
        // foreground listening is attached separately in updateForegroundListener.
        DriverServiceProvider.getInstance().getLoginState().addListener(this);
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        // Removing the listener does not clear the foregroundListener field, so events still reach
        // it after the switcher is turned off; the canShowWindow check in handleShow then keeps
        // the window hidden. The adapter refresh runs in every case.
        if (foregroundListener != null && !SystemUtils.Screen.isLocked(context)) {
            foregroundListener.onForegroundStateChanged(foreground ? ForegroundStateProvider.FOREGROUND : ForegroundStateProvider.BACKGROUND);
        }
        refreshAdapter();
    }

    /**
     * 非登录状态下不需要加载adapter
     */
    public void refreshAdapter() {
        // The refresh is skipped when no driver is logged in.
        if (hasAdapter() && DriverServiceProvider.getInstance().getLoginState().isLogin()) {
            adapter.refresh();
        }
    }

    /**
     * The field changes at once, so canShowWindow sees the new value immediately, while the
     * preference write waits DEFAULT_DELAY, which is 1000 ms.
     */
    private void setSwitcherOn(boolean switcherOn) {
        this.switcherOn = switcherOn;
        if (saveTask == null) {
            saveTask = new SwitcherRunnable();
        }
        ThreadUtils.postDelayed(saveTask, SwitcherRunnable.DEFAULT_DELAY);
    }

    /**
     * Enabling reuses a single ForegroundListener instance, and disabling keeps the field set, so
     * a later enable adds the same object again.
     */
    private void updateForegroundListener(boolean enable) {
        if (hasAdapter()) {
            if (enable) {
                if (foregroundListener == null) {
                    foregroundListener = new ForegroundListener();
                }
                ForegroundStateManager.getInstance().addListener(foregroundListener);
            } else if (foregroundListener != null) {
                ForegroundStateManager.getInstance().removeListener(foregroundListener);
            }
        }
    }

    @Override
    public void onOrderStatusUpdated(OrderStatusProvider.OrderStatus state) {}

    private class SwitcherRunnable implements Runnable {
        private static final long DEFAULT_DELAY = 1000L;

        @Override
        public void run() {
            // The driver id is read when the task runs, so the value is stored under the driver
            // who is logged in at that time.
            prefs.putBoolean(SWITCHER_STATE_KEY + DriverServiceProvider.getInstance().getDriverId()
                    , switcherOn);
        }
    }


    private class ForegroundListener implements ForegroundStateProvider.Listener {
        // 1: app in foreground, 2: app in background
        @Override
        public void onForegroundStateChanged(int state) {
            // The window is shown on background and hidden on foreground, so it appears only while
            // the app itself is not visible.
            if (state == ForegroundStateProvider.BACKGROUND) {
                handleShow();
            } else if (state == ForegroundStateProvider.FOREGROUND) {
                handleHide();
            }
        }

        private void handleShow() {
            // prepare runs on every background event, even when the show conditions below fail.
            windowHelper.prepare();
            DriverServiceProvider hub = DriverServiceProvider.getInstance();
            // These checks are made at the moment of the event, so a window that is switched off,
            // or whose driver is logged out or offline, stays hidden.
            if (hub.getLoginState().isLogin() && hub.isOnline() && canShowWindow()) {
                adapter.showWindow();
            }
        }

        private void handleHide() {
            // The window is hidden without touching switcherOn, so the next background event can
            // show it again.
            if (adapter != null) {
                adapter.hideWindow();
            }
        }
    }

}
