/*
 * The response to the hot map request. errno and errmsg come from BaseNetResponse, and hotMapList
 * stays null when the body lacks it.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** Busy areas recommended to the driver. */
class StateDetectHotMapRecommendResponse : BaseNetResponse() {
    var hotMapList: List<HotMap>? = null

    data class HotMap(
        val name: String? = null,
        val lat: Double = 0.0,
        val lng: Double = 0.0
    )
}
