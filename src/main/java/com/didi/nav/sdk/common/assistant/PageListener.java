/*
 * Hears an AssistantView's state changes. This base class only logs the view's page and the new
 * state, and subclasses can override it.
 */
package com.didi.nav.sdk.common.assistant;

import com.didi.map.sdk.assistant.ui.AssistantView;
import com.didi.nav.sdk.common.util.LogUtil;

/** Hears the state changes of a page the voice assistant opened; by default it logs them. */
public class PageListener implements AssistantView.OnStateChangeListener {
    @Override
    public void onPageStateChanged(AssistantView assistantView, int state) {
        LogUtil.d("voas_PageListener", "onPageStateChanged: " + assistantView.page + ", " + state);
    }
}
