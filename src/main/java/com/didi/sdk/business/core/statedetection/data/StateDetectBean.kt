/*
 * Plain data for one detection result. Every property has a default, so an empty instance can be
 * made, and absent lists stay null rather than empty.
 */
package com.didi.sdk.business.core.statedetection.data

/** A detection result: strong infos block taking orders, weak infos only lower the chances. */
data class StateDetectBean(
    val status: Int = 0,
    val msgId: String? = null,
    val descType: Int = 0,
    val strongInfo: List<StrongInfo>? = null,
    val extra: String? = null,
    val cityId: Int = 0,
    val weakInfo: List<WeakInfo>? = null,
    val timestamp: Long = 0
) {
    data class StrongInfo(
        val type: Int = 0,
        val title: String? = null,
        val content: String? = null
    )

    /**
     * driverFeature lists settings the driver can switch. StateDetectNet.updateDriverFeature sends
     * such items back as JSON.
     */
    data class WeakInfo(
        val type: Int = 0,
        val title: String? = null,
        val content: String? = null,
        val driverFeature: List<DriverFeature>? = null
    ) {
        /** A setting of the driver's that the driver may switch, sent back by its key. */
        data class DriverFeature(
            val key: String? = null,
            val name: String? = null,
            val value: Int = 0
        )
    }
}
