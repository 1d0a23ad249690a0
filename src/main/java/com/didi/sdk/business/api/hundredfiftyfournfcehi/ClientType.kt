/*
 * Source-retained annotation that marks int parameters, fields or functions as client types; its
 * companion holds the codes.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi

/**
 * @description 客户端类型
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ClientType {
    /**
     * Codes run 0 to 2, counting from zero, unlike the other marker sets here.
     */
    companion object {
        const val CLIENT_TYPE_HH = 0
        const val CLIENT_TYPE_KQ = 1
        const val CLIENT_TYPE_HXZ = 2
    }
}
