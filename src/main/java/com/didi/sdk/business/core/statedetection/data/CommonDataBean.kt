package com.didi.sdk.business.core.statedetection.data

/** Data shown beside every detection result; a list is null when its request failed. */
data class CommonDataBean(
    val orderList: List<StateDetectSelectorOrderListResponse.Order>? = null,
    val hotMapList: List<StateDetectHotMapRecommendResponse.HotMap>? = null
)
