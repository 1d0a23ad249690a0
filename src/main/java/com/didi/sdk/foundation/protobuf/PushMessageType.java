/*
 * A push listener takes a message only when its MsgType value and its PushMessageType value both
 * equal the numbers the channel passes in. Any other pair is reported as not taken.
 */
package com.didi.sdk.foundation.protobuf;

/** Type of the payload an app push message carries, as the push protocol numbers it. */
public enum PushMessageType {
    kPushMessageTypeDriverNewOrderComingReq(0x0201),
    kPushMessageTypeDriverOrderCancelledReq(0x0202),
    kPushMessageTypeOspreyOrderStriveSuccReq(0x0203),
    kPushMessageTypeOspreyOrderStriveFailReq(0x0204),
    kPushMessageTypeOspreyOrderStrivedReq(0x0205);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
