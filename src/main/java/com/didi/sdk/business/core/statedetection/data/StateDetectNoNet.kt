package com.didi.sdk.business.core.statedetection.data

/** The row shown when the device has no network. */
data class StateDetectNoNet(
    val title: String? = null,
    val content: String? = null
)
