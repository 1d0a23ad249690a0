/*
 * Response model for a posted report; data, and data.text within it, stay null when the reply
 * leaves them out.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to a report: the text shown to the driver. */
class DrunkReportResult : BaseNetResponse() {
    val data: Data? = null

    class Data(val text: String? = null)
}
