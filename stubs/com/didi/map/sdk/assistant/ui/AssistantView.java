package com.didi.map.sdk.assistant.ui;

/**
 * Stand-in for the speech assistant's page content view (outside SDK): the page it shows and its
 * state, which it passes to its listener when it changes.
 */
public class AssistantView {
    public interface OnStateChangeListener {
        void onPageStateChanged(AssistantView assistantView, int state);
    }

    public final String page;
    public int state;
    OnStateChangeListener listener;

    public AssistantView(String page) {
        this.page = page;
    }

    public void setState(int state) {
        this.state = state;
        if (listener != null) {
            listener.onPageStateChanged(this, state);
        }
    }
}
