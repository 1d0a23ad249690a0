package com.didi.sdk.foundation.protobuf;

/** Push payload: The driver's order was cancelled. It declares no fields, so parsing skips every field it carries. */
public final class DriverOrderCancelledReq {
}
