package com.didi.sdk.foundation.protobuf;

/** Push payload: A new order is coming for the driver. It declares no fields, so parsing skips every field it carries. */
public final class DriverNewOrderComingReq {
}
