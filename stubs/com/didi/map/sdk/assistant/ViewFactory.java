package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.ui.AssistantView;

/**
 * Stand-in for the speech assistant's view factory (outside SDK): builds the content view of a page.
 */
public class ViewFactory {
    private static final ViewFactory INSTANCE = new ViewFactory();

    public static ViewFactory getInstance() {
        return INSTANCE;
    }

    public AssistantView create(String page) {
        return new AssistantView(page);
    }
}
