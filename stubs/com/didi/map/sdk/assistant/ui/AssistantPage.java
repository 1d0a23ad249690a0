package com.didi.map.sdk.assistant.ui;

import android.app.Activity;

/**
 * Stand-in for a speech assistant page shown over an activity (outside SDK): its content view at
 * a vertical offset.
 */
public class AssistantPage {
    public final Activity activity;
    public final int baseY;
    public final AssistantView view;

    AssistantPage(Activity activity, int baseY, AssistantView view) {
        this.activity = activity;
        this.baseY = baseY;
        this.view = view;
    }

    public void setState(int state) {
        view.setState(state);
    }
}
