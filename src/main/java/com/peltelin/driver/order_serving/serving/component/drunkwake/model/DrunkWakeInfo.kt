/*
 * Response model whose data holds a title and content, each of them null when the reply leaves it
 * out.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The reminder shown to wake a drunk passenger before arrival. */
class DrunkWakeInfo : BaseNetResponse() {
    val data: Data? = null

    class Data(val title: String? = null, val content: String? = null)
}
