/*
 * Sends the two report requests through the shared NetExecutor, both to the base URL from
 * RequestEnvService. requestReportInfo fetches the report question for an order, and report posts
 * an answer for an order with a question id and answer type. Each reply reaches the caller's
 * callback parsed into the matching model, DrunkReportInfo or DrunkReportResult.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report requests, sent to the request base URL. */
object DrunkReportApi {
    const val PATH_REPORT_INFO = "dKfDrunkReportInfo"
    const val PATH_REPORT = "dKfDrunkReport"

    /**
     * GET with order_id as its only param; the reply is parsed into DrunkReportInfo.
     */
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetExecutor.getInstance().execute(NetRequest.Builder()
            .url(RequestEnvService.getInstance().baseUrl())
            .path(PATH_REPORT_INFO)
            .method(NetRequestType.GET)
            .param("order_id", orderId)
            .build(), callback)
    }

    /**
     * POST carrying order_id, question_id and answer_type exactly as passed, with no check on any
     * of them.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        NetExecutor.getInstance().execute(NetRequest.Builder()
            .url(RequestEnvService.getInstance().baseUrl())
            .path(PATH_REPORT)
            .method(NetRequestType.POST)
            .param("order_id", orderId)
            .param("question_id", questionId)
            .param("answer_type", answerType)
            .build(), callback)
    }
}
