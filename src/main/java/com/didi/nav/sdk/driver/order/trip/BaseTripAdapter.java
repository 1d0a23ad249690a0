/*
 * Copies trip state onto a shared SdkToken, but only while a target is present. The target starts
 * as the token's owner and is read through getTarget, so a subclass override decides whether
 * updates are recorded.
 */
package com.didi.nav.sdk.driver.order.trip;

import com.didi.nav.sdk.core.SdkToken;

/** Reports trip state changes to the SDK token, for the token's owner (the target). */
public class BaseTripAdapter {
    protected final SdkToken token;
    protected Object target;

    public BaseTripAdapter(SdkToken token) {
        this.token = token;
        // When the token's owner is null, target is null and updateState records nothing.
        this.target = token.getOwner();
    }

    /** The object the trip state is for; subclasses narrow its type. */
    protected Object getTarget() {
        return target;
    }

    /** Records the state on the token; with no target there is no one to record it for. */
    public void updateState(boolean inTrip) {
        if (getTarget() != null) {
            token.setInTrip(inTrip);
        }
    }
}
