/*
 * Source-retained annotation that tags an int as the kind of permission being requested, using the
 * codes in its companion.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi

/**
 * @description: 请提供权限的类别
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class PermissionCategory {

    /**
     * Four categories numbered 1 to 4; the annotation is dropped after compiling, so at runtime
     * these are plain ints.
     */
    companion object {
        /**
         * 相机权限
         */
        const val CAMERA = 1
        /**
         * 定位权限
         */
        const val LOCATION = 2
        /**
         * 手机信息权限
         */
        const val PHONE_INFO = 3
        /**
         * 存储卡权限
         */
        const val SDCARD = 4
    }
}
