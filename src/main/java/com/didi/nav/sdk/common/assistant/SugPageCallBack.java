/*
 * Receives the error code, a vertical offset and the activity the search ran in.
 */
package com.didi.nav.sdk.common.assistant;

import android.app.Activity;

/** Hears when the suggestion search opened by the voice assistant is done. */
public interface SugPageCallBack {
    void onSearchDone(int errCode, int offsetBaseY, Activity activity);
}
