/*
 * Declares a source-only annotation listing mode refresh error codes, and turns each code into a
 * user-facing message.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 刷新异常
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {
    companion object {
        /**
         * 没有定位信息
         */
        const val NO_LOCATION = 1

        /**
         * 请求异常
         */
        const val HTTP_ERROR = 2

        /**
         * 业务异常
         */
        const val BIZ_ERROR = 3

        /**
         * Any value other than the three constants, such as 0 or 4, falls through to the generic
         * other-error message instead of failing.
         */
        fun convertToMsg(@ModeRefreshError errno: Int) = when (errno) {
            NO_LOCATION -> "未获取到定位信息"
            HTTP_ERROR -> "网络请求异常"
            BIZ_ERROR -> "业务接口异常"
            else -> "其他异常"
        }
    }
}
