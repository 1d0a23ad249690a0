/*
 * The response to the order list request, carrying the BaseNetResponse head. orderList stays null
 * when the body lacks it.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** Orders offered to the driver while detection runs. */
class StateDetectSelectorOrderListResponse : BaseNetResponse() {
    var orderList: List<Order>? = null

    data class Order(
        val orderId: String? = null,
        val from: String? = null,
        val to: String? = null
    )
}
