/*
 * Holds the Casper module name and version constants and builds a PTracker whose model carries
 * them, so reports share one module identity.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.TrackerModel

const val CASPER_MODULE_VERSION = "1.0.0"

const val HUMMER_SDK_VERSION = "0.4.4"

const val CASPER_MODULE_NAME = "Casper"

/**
 * Casper 的 Hummer 配置命名空间
 */
internal const val CASPER_HUMMER_CONFIG_NAMESPACE = "${CASPER_MODULE_NAME}Namespace"

fun getTracker(): PTracker {
    val model = TrackerModel()

    // SDK 版本
    model.sdkVersion = HUMMER_SDK_VERSION

    // 平台
    model.platform = "Hummer"

    // The module name fills the biz and app names and the biz id alike, and the module version
    // fills both version fields.
    model.bizName = CASPER_MODULE_NAME
    model.bizId = CASPER_MODULE_NAME
    model.bizVersion = CASPER_MODULE_VERSION
    model.appName = CASPER_MODULE_NAME
    model.appVersion = CASPER_MODULE_VERSION
    return PTracker(model)
}
