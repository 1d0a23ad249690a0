/*
 * An outer interface with no methods that only groups the nested Listener for countdown ends.
 */
package com.didi.nav.sdk.common.dynamic;

public interface CountDownActions {

    /** Told when a dynamic panel's countdown runs out on the cancel or the sure button. */
    interface Listener {
        void onCancelFinish();

        void onSureFinish();
    }
}
