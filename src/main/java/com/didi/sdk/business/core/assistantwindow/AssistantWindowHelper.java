/*
 * Package-private helper that forwards prepare to the adapter's refresh; a null adapter makes
 * prepare do nothing.
 */
package com.didi.sdk.business.core.assistantwindow;

import com.didi.sdk.business.core.assistantwindow.adapter.AssistantWindowAdapter;

/** Gets the window ready (view built, content current) before the app goes to the background. */
final class AssistantWindowHelper {
    private final AssistantWindowAdapter adapter;

    AssistantWindowHelper(AssistantWindowAdapter adapter) {
        this.adapter = adapter;
    }

    void prepare() {
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
