package com.didi.sdk.business.core.statedetection.data

/** The detection result as its push carries it: the info lists come as JSON strings. */
data class StateDetectPushMessage(
    val status: Int = 0,
    val msgId: String? = null,
    val type: Int = 0,
    val strongInfoJson: String? = null,
    val weakInfoJson: String? = null,
    val extra: String? = null,
    val cityId: Int = 0,
    val timestamp: Long = 0
)
