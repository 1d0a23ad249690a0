package com.didi.sdk.foundation.protobuf;

/** Push payload: The order was grabbed by another driver. It declares no fields, so parsing skips every field it carries. */
public final class OspreyOrderStrivedReq {
}
