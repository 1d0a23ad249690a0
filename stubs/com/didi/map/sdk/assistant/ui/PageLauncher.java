package com.didi.map.sdk.assistant.ui;

import android.app.Activity;

import com.didi.map.sdk.assistant.ViewFactory;

/**
 * Stand-in for the speech assistant's page launcher (outside SDK): builds the page's view and
 * hands back the shown page; the listener hears of its state changes.
 */
public final class PageLauncher {
    private PageLauncher() {
    }

    public static AssistantPage show(Activity activity, boolean fullScreen, boolean touchable, boolean animated,
                                     int baseY, String page, AssistantView.OnStateChangeListener listener) {
        AssistantView view = ViewFactory.getInstance().create(page);
        view.listener = listener;
        return new AssistantPage(activity, baseY, view);
    }
}
