/*
 * The contract between other modules and the window module: AssistantWindowManager forwards these
 * calls to the implementation registered with it. Callback receives the outcome of a show together
 * with the foreground activity, which the adapter may pass as null.
 */
package com.didi.sdk.business.core.assistantwindow.api;

import android.app.Activity;

/** What the app asks of the assistant floating window. */
public interface AssistantWindowApi {

    /** Shows the window (asking for the overlay permission if missing) and turns its switcher on. */
    void showWithCallback(Callback callback);

    /** Turns the switcher off: the window no longer shows when the app goes to the background. */
    void hideWindow();

    /** Updates the window's content when the driver is logged in. */
    void refresh();

    interface Callback {
        void onSuccess(Activity activity);

        void onFailure(Activity activity);
    }
}
