/*
 * Wires the assistant window module together once at startup and exposes it through
 * AssistantWindowManager. The service holds no state beyond the controller and forwards each
 * AssistantWindowApi call to it.
 */
package com.didi.sdk.business.core.assistantwindow;

import com.didi.sdk.business.api.ForegroundStateManager;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowManager;
import com.didi.sdk.foundation.tools.WindowLauncher;

/** Starts the assistant window module: creates its controller and serves AssistantWindowManager. */
public final class AssistantWindowService implements AssistantWindowApi {
    private final AssistantWindowController controller;

    private AssistantWindowService(AssistantWindowController controller) {
        this.controller = controller;
    }

    /** Call once at app start, after ContextProviderService has the application. */
    public static void init() {
        // Called first so ForegroundStateManager attaches to the application before the controller
        // registers its foreground listener.
        ForegroundStateManager.getInstance();
        final AssistantWindowController controller = AssistantWindowController.getInstance();
        controller.registerForegroundListener();
        // Every launch request shows the window through showOrNotify with a null argument; the
        // context passed in is ignored.
        WindowLauncher.setLauncher(context -> controller.showOrNotify(null));
        AssistantWindowManager.getInstance().setImpl(new AssistantWindowService(controller));
    }

    @Override
    public void showWithCallback(Callback callback) {
        controller.showWithCallback(callback);
    }

    @Override
    public void hideWindow() {
        controller.hideWindow();
    }

    @Override
    public void refresh() {
        controller.refreshAdapter();
    }
}
