/*
 * Lets a module reach the Android activity of the page it serves.
 */
package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * The page that hosts hybrid modules: the activity the web page is shown in.
 */
public interface HybridableContainer {
    Activity getActivity();
}
