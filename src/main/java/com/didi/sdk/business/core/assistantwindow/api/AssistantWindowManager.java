/*
 * A singleton front that other modules call without depending on the window module. Every call is
 * forwarded to the implementation given to setImpl, and is silently dropped while none is set.
 */
package com.didi.sdk.business.core.assistantwindow.api;

/** Entry to the assistant window for other modules; the window module sets what serves it. */
public final class AssistantWindowManager implements AssistantWindowApi {
    private static final AssistantWindowManager INSTANCE = new AssistantWindowManager();

    private volatile AssistantWindowApi impl;

    private AssistantWindowManager() {
    }

    public static AssistantWindowManager getInstance() {
        return INSTANCE;
    }

    public void setImpl(AssistantWindowApi impl) {
        this.impl = impl;
    }

    @Override
    public void showWithCallback(Callback callback) {
        // Reads the volatile field once, so a concurrent setImpl(null) cannot make the checked
        // reference null before the call.
        AssistantWindowApi api = impl;
        if (api != null) {
            api.showWithCallback(callback);
        }
    }

    @Override
    public void hideWindow() {
        AssistantWindowApi api = impl;
        if (api != null) {
            api.hideWindow();
        }
    }

    @Override
    public void refresh() {
        AssistantWindowApi api = impl;
        if (api != null) {
            api.refresh();
        }
    }
}
