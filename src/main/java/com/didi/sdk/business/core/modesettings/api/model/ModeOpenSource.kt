/*
 * Declares a source-only annotation whose constants record how a mode was opened: from the
 * failed-start confirmation dialog, by a normal switch click, or by other means.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Source retention keeps this marker for compile-time checks only, with nothing left at runtime.
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeOpenSource {
    companion object {
        /**
         * 启动失败二次确认弹窗
         */
        const val FAIL_DIALOG = 0

        /**
         * 点击切换模式打开
         */
        const val NORMAL = 1

        /**
         * 其他方式
         */
        const val OTHER = 2

    }
}
