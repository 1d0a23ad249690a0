package com.didi.sdk.business.api.push.model

/** A DMC push message: its type and its data, parsed into T. */
data class DmcMsg<T>(
    val msgType: Int,
    val data: T?
)
