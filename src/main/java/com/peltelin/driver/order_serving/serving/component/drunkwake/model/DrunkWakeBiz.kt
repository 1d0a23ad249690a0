/*
 * Fetches drunk-wake reminder data for a single order with a GET request sent from a background
 * thread, passing the outcome to the caller's NetRequestCallback typed on DrunkWakeInfo; the
 * companion function keeps no state and is called on the class itself.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils

class DrunkWakeBiz {

    companion object {
        // Requests the drunk-wake reminder info for the order on a background thread.
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            ThreadUtils.runOnBackground {
                // The base URL is read when the background task runs rather than when the function
                // is called, so an environment change in between applies to this request.
                NetExecutor.getInstance().execute(NetRequest.Builder()
                    .url(RequestEnvService.getInstance().baseUrl())
                    .path("dKfDrunkReminder")
                    .method(NetRequestType.GET)
                    .param("order_id", orderId)
                    .build(), callback)
            }
        }
    }

}
