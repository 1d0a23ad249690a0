/*
 * Wraps DrunkReportApi's two drunk-driving report calls: fetching report info for an order and
 * submitting an answer. Each network reply becomes a success or failure call on the caller's
 * callback. A reply counts as success only when it is non-null, its errno is 0 and its data is
 * non-null; anything else goes through onReceiveError, so every failure takes one path. The
 * trip-page callback type adds a broadcast on success, which a subclass loses if it overrides
 * without calling super.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.PublicServiceTraceAdapter
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.peltelin.driver.util.StringUtils as StringUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor leaves the companion object as the only way in.
 */
class DrunkReportHelper private constructor() {
    companion object {
        internal const val REPORT_LOADING_TIMEOUT: Long = 6000

        /**
         * 酒驾举报流程成功信号
         * 内部触发
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED: String = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 酒驾举报结果展示时长（秒）
         * 内部使用
         */
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND: Int = 3

        // 获取举报信息
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(orderId,
                object : NetRequestCallback<DrunkReportInfo> {
                    override fun onReceiveResponse(url: String?, reportInfo: DrunkReportInfo?) {
                        // A null reply, a nonzero errno or missing data is forwarded to
                        // onReceiveError with a null error response, so the caller gets only
                        // onGetReportInfoFailed and never partial data.
                        if (reportInfo == null || reportInfo.errno != 0 || reportInfo.data == null) onReceiveError(url,
                            null)
                        else callback.onGetReportInfo(reportInfo.data)

                    }

                    override fun onReceiveError(url: String?, errResponse: BaseNetResponse?) {
                        callback.onGetReportInfoFailed()
                    }
                })
        }

        // 上报
        @JvmStatic
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // 转交给 ReportCallback 版本处理
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        // 上报
        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Any null or empty order id, question id or answer fails at once with onReportFailed
            // and sends no request, including an empty answerType from the non-null overload.
            if (StringUtil.isEmpty(orderId)
                || StringUtil.isEmpty(questionId)
                || StringUtil.isEmpty(answerType)
            ) {
                PublicServiceTraceAdapter.getInstance().info("", "report cancel")
                callback.onReportFailed()
                return
            }

            // These non-null assertions cannot throw, because the check above returns on any null.
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(url: String?, result: DrunkReportResult?) {
                        // Same rule as the info request: errno 0 with null data still counts as
                        // failure.
                        if (result == null || result.errno != 0 || result.data == null) {
                            onReceiveError(url, null)
                        } else callback.onReportSucceed(result.data)

                    }

                    override fun onReceiveError(url: String?, errResponse: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
        }
    }


    /**
     * 获取举报信息接口回调
     */
    interface RequestReportInfoCallback {
        fun onGetReportInfoFailed()

        fun onGetReportInfo(info: DrunkReportInfo.Data)
    }

    /**
     * 举报接口回调
     */
    interface ReportCallback {
        fun onReportFailed()

        fun onReportSucceed(info: DrunkReportResult.Data)
    }

    /**
     * 行程详情页触发的举报回调
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        /**
         * Success here only broadcasts the succeed action; onReportFailed stays abstract, so each
         * subclass must supply it.
         */
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            // 发送成功信号
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
