/*
 * Shares one cached thread pool for background work and one main-looper Handler for delayed work
 * on the main thread.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on a shared background pool, or on the main thread now or later. */
public final class ThreadUtils {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        // Only pending posts of this same Runnable instance are removed, so pass the instance that
        // was given to postDelayed.
        MAIN.removeCallbacks(task);
    }
}
