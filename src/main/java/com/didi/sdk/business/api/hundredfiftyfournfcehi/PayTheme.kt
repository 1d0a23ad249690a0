/*
 * Source-retained annotation that tags int values as theme codes, defined in its companion.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi

/**
 * @description 主题类别
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class PayTheme {
    /**
     * Two codes start at 1, so 0 is no theme.
     */
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
