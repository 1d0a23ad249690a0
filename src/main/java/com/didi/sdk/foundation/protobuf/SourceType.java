/*
 * Each constant keeps its protocol number in value, read through getValue, independent of
 * declaration order.
 */
package com.didi.sdk.foundation.protobuf;

/** Which app a location upload comes from, as the location protocol numbers it. */
public enum SourceType {
    SourceTypeHonghu(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
