/*
 * Works out foreground, background and the top activity from the Application's activity lifecycle
 * callbacks, as one process-wide instance. Every getInstance call first tries to attach to the
 * context ContextProviderService holds. Only an Application different from the current one is
 * taken, and switching moves the callbacks over and forgets the old state. Started activities are
 * counted in a weak set: the first start reports FOREGROUND and the last stop reports BACKGROUND.
 * isForeground and getTopActivity follow the callbacks even while reports are held back.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.didi.sdk.tools.utils.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the activities of the application ContextProviderService hands out: the app is in the
 * foreground while one of them is started; the last resumed one is the top activity. Listeners
 * hear the changes made while the screen is unlocked.
 */
public final class ForegroundStateManager implements ForegroundStateProvider {
    private static final ForegroundStateManager INSTANCE = new ForegroundStateManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Callbacks callbacks = new Callbacks();
    private Application application;
    /**
     * Weak keys keep an activity that is never stopped from being held here after it is gone;
     * adding an activity twice changes nothing.
     */
    private final Set<Activity> started = Collections.newSetFromMap(new WeakHashMap<>());
    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    private ForegroundStateManager() {
    }

    public static ForegroundStateManager getInstance() {
        INSTANCE.track(ContextProviderService.getInstance().getContext());
        return INSTANCE;
    }

    private synchronized void track(Context context) {
        if (!(context instanceof Application) || context == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = (Application) context;
        // The old activities were counted through the old application's callbacks, so counts and
        // the top activity restart from empty.
        started.clear();
        topActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public boolean isForeground() {
        return !started.isEmpty();
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    @Override
    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private void dispatch(int state) {
        // As the assistant window's own rule has it, no change is handed on while the screen is locked.
        if (SystemUtils.Screen.isLocked(application)) {
            return;
        }
        for (Listener l : listeners) {
            l.onForegroundStateChanged(state);
        }
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Example: A starts (size 1, FOREGROUND), B starts (size 2, silent), A stops (size 1),
            // B stops (size 0, BACKGROUND). A repeated start of A adds nothing and reports
            // nothing.
            if (started.add(activity) && started.size() == 1) {
                dispatch(FOREGROUND);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started.remove(activity) && started.isEmpty()) {
                dispatch(BACKGROUND);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the one recorded, so a newer resumed
            // activity is kept.
            if (topActivity.get() == activity) {
                topActivity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
