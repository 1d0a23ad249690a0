/*
 * Keeps the protocol number in value, so listeners compare getValue against the raw int from the
 * channel.
 */
package com.didi.sdk.foundation.protobuf;

/** Type of a message on the push channel, as the push protocol numbers it. */
public enum MsgType {
    kMsgTypeAppPushMessageReq(0x0101);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
