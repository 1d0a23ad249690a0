/*
 * Source-only marker for dialog style ints, with the same constants 1 and 2 as ToastStyle.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfournfcehi

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class DialogStyle {
    companion object{
        const val HH = 1
        const val KF = 2
    }
}
