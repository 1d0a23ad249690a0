/*
 * Holds an Application and an integer toast style, made directly or through a Builder whose stored
 * values feed the constructor.
 */
package com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfourihkhs

import android.app.Application

class ToastConfig(
        val app: Application,
        @ToastStyle
        val toastStyle: Int
) {
    class Builder {
        /**
         * Calling build() before app() throws UninitializedPropertyAccessException, since this
         * lateinit field is read while unset.
         */
        private lateinit var app: Application
        private var toastStyle: Int = ToastStyle.KF

        fun app(app: Application) = apply { this.app = app }
        fun toastStyle(toastStyle: Int) = apply { this.toastStyle = toastStyle }


        fun build(): ToastConfig {
            return ToastConfig(app,
                    toastStyle
            )
        }
    }


    companion object {
        /**
         * Runs block on a fresh Builder, so build { app(a) } gives a config with style KF (2).
         */
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            return Builder().apply(block).build()
        }
    }
}
