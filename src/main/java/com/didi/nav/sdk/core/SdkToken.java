/*
 * Pairs one owner object, fixed at construction, with a trip flag. The flag is volatile, so a
 * value set on one thread is seen by readers on other threads.
 */
package com.didi.nav.sdk.core;

/**
 * Ties the nav SDK's adapters to the host object they serve (the owner), and keeps the trip
 * state last reported for it.
 */
public final class SdkToken {
    private final Object owner;
    private volatile boolean inTrip;

    public SdkToken(Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    public boolean isInTrip() {
        return inTrip;
    }

    public void setInTrip(boolean inTrip) {
        this.inTrip = inTrip;
    }
}
