/*
 * Carries read-only push settings from the host app to push setup. Its optional Callback lets the
 * host supply notification titles and extra upload parameters. The Builder gathers values through
 * chained setters that each return the same builder. The companion build function runs a
 * configuration block on a fresh Builder and then builds.
 */
package com.didi.sdk.business.api.hundredfiftyfourihkhs

import android.app.Application

/**
 * 推送配置
 */
class PushConfig(
    // 宿主Application
    val app: Application,
    // 推送Host
    val pushHost: String,
    // 多人登录问题
    val needHandleKickOffError: Boolean,
    // 自定义外部信息回调，可选
    val callback: Callback?
) {

    /**
     * 自定义一些外部信息
     */
    interface Callback {
        /**
         * 获取通知相关配置
         * @return 通知相关配置
         */
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        /**
         * 获取外部扩展参数
         * @return 外部扩展参数
         */
        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    /**
     * 自定义通知相关参数
     */
    interface NotificationConfigProvider {
        /**
         * Push 未连接 title
         */
        fun getPushDisconnectedTitle(): String

        /**
         * Push 正在连接 title
         */
        fun getPushConnectingTitle(): String

        /**
         * Push 已连接 title
         */
        fun getPushConnectedTitle(): String
    }

    class Builder {
        /**
         * There is no default, so build() throws UninitializedPropertyAccessException unless
         * app(...) was called first.
         */
        private lateinit var app: Application
        private var pushHost : String = ""
        /**
         * Kick-off handling stays off unless it is enabled explicitly.
         */
        private var needHandleKickOffError = false
        /**
         * This stays null unless callback(...) is called; that setter accepts only a non-null
         * value.
         */
        private var callback: Callback? = null
        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        /**
         * Each call makes a new PushConfig from the current field values, so the builder can be
         * changed and built again.
         */
        fun build(): PushConfig {
            return PushConfig(
                app, pushHost, needHandleKickOffError, callback
            )
        }

    }

    companion object {
        /**
         * For example, build { app(application); pushHost(host) } gives needHandleKickOffError
         * false and a null callback.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
