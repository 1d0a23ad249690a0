/*
 * Contract for a foreground source: listeners receive FOREGROUND or BACKGROUND through
 * onForegroundStateChanged and can be removed again.
 */
package com.didi.sdk.business.api;

/** Whether the app is in the foreground (1) or the background (2), and who hears it change. */
public interface ForegroundStateProvider {
    int FOREGROUND = 1;
    int BACKGROUND = 2;

    void addListener(Listener listener);

    void removeListener(Listener listener);

    interface Listener {
        void onForegroundStateChanged(int state);
    }
}
