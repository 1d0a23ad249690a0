/*
 * Response model for the report-question request: the JSON parser fills data, and SerializedName
 * maps the snake_case keys onto the fields.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The report question asked while waiting for the passenger. */
class DrunkReportInfo : BaseNetResponse() {
    /**
     * Stays null when the reply carries no data object.
     */
    val data: Data? = null

    class Data(
        @SerializedName("question_id") val questionId: String? = null,
        @SerializedName("question") val question: String? = null
    )
}
