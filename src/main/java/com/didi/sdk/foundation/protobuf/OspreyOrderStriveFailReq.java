package com.didi.sdk.foundation.protobuf;

/** Push payload: The driver lost the order grabbed. It declares no fields, so parsing skips every field it carries. */
public final class OspreyOrderStriveFailReq {
}
