/*
 * Source-only annotation for ints holding a toast style, with allowed values 1 and 2.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfourihkhs

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ToastStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
