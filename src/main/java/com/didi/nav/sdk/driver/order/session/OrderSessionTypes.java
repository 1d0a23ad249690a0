/*
 * Groups the session contract for one order: start it, end it, and ask whether it is running.
 */
package com.didi.nav.sdk.driver.order.session;

public interface OrderSessionTypes {

    /** A navigation session for one order. */
    interface OrderContract {
        boolean startSession();

        void endSession();

        boolean isInSession();
    }
}
