/*
 * Reports Hummer module lifecycle and performance events to PTracker through static companion
 * functions. Config-update reports build a model with only the SDK version and platform, while the
 * bundle download and unzip reports reuse getTracker, which also carries the module name and
 * version. The config, download and unzip steps each have a start call that tracks the indicator
 * alone and an end call that tracks it with a success flag and error text. Every call constructs a
 * fresh tracker, so no state is kept between calls.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.TrackerModel

class CAHummerOmegaReporter {

    companion object {

        /**
         * 上报引擎配置更新开始
         */
        fun reportConfigUpdateStart() {
            val model = TrackerModel()

            // SDK 版本
            model.sdkVersion = HUMMER_SDK_VERSION

            // 平台
            model.platform = "Hummer"
            PTracker(model).track(EngineItem.CommonIndicator.UPDATE_CONFIG)
        }

        /**
         * 上报引擎配置更新结束
         *
         * @param success 是否更新成功
         * @param errorMsg 错误信息
         */
        fun reportConfigUpdateEnd(success: Boolean = false, errorMsg: String?) {
            val model = TrackerModel()
            model.sdkVersion = HUMMER_SDK_VERSION
            model.platform = "Hummer"
            // A null errorMsg is sent as an empty string; success defaults to false, so a call
            // passing only a named errorMsg records a failure.
            PTracker(model).track(EngineItem.CommonIndicator.UPDATE_CONFIG, success, errorMsg ?: "")
        }

        /**
         * 上报静态文件下载开始
         */
        fun reportBundleDownloadStart() {
            getTracker().track(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        }

        /**
         * 上报静态文件下载结束
         *
         * @param success 是否下载成功
         * @param errorMsg 错误信息
         */
        fun reportBundleDownloadEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().track(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, errorMsg ?: "")
        }

        /**
         * 上报静态文件解压缩开始
         */
        fun reportBundleUnzipStart() {
            getTracker().track(EngineItem.CommonIndicator.UNZIP_BUNDLE)
        }

        /**
         * 上报静态文件解压缩结束
         *
         * @param success 是否解压成功
         * @param errorMsg 错误信息
         */
        fun reportBundleUnzipEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().track(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, errorMsg ?: "")
        }

        /**
         * 上报业务交互时间
         *
         * @param startTime 业务开始加载的时间
         * @param pageUrl 业务页面地址
         */
        fun reportBizInteractionTime(startTime: Long, pageUrl: String?) {
            if (pageUrl.isNullOrEmpty()) return
            // The result is elapsed milliseconds, so startTime must be a System.currentTimeMillis
            // value; for example, 1000 at start and 1450 now gives 450.
            val interactionTime = System.currentTimeMillis() - startTime
            val model = TrackerModel()

            // SDK 版本
            model.sdkVersion = HUMMER_SDK_VERSION

            // 平台
            model.platform = "Hummer"
            model.bizName = CASPER_MODULE_NAME
            model.bizId = CASPER_MODULE_NAME
            model.bizVersion = CASPER_MODULE_VERSION
            model.appName = CASPER_MODULE_NAME
            model.appVersion = CASPER_MODULE_VERSION
            // Only this report adds the page URL on top of the fields that getTracker sets.
            model.pageUrl = pageUrl
            PTracker(model).track(PerformanceItem.CommonIndicator.INTERACTION_TIME, interactionTime)
        }
    }
}
