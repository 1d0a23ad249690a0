/*
 * Source-retained annotation that tags int values as permission client types.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi

/**
 * @description 客户端类型
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionClientType {
    /**
     * Same numbers as PayTheme's HH and KF, but a separate set.
     */
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
