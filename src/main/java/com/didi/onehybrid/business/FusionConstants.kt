/*
 * Gathers compile-time constants for the hybrid module: string keys, event names, numeric limits
 * and flags, status and error codes, and one JavaScript template. Each is a const val, so Kotlin
 * inlines its value at every use site, and callers must be recompiled to see a change.
 */
package com.didi.onehybrid.business

/**
 * Constants shared by the FusionKit hybrid module.
 */
object FusionConstants {
    const val FUSION_VERSION_CODE = 4
    const val FUSION_CACHE_NAME = "fusioncache"
    const val FROM_KEY = "from"
    const val PATH_KEY = "path"
    const val PARAM_KEY_NAME = "param_key"
    const val PARAM_VALUE_KEY = "param_value"
    /**
     * ZERO_STRING is the String "0" and VALUE_ZERO is the Int 0, so the two cannot be swapped in
     * comparisons.
     */
    const val ZERO_STRING = "0"
    const val VALUE_ZERO = 0
    const val VALUE_ONE = 1
    const val VALUE_TWO = 2
    const val VALUE_ELEVEN = 11
    const val OFFLINE_KEY = "offline"
    const val OFFLINE_EVENT_KEY = "fusion_offline_event"
    const val FUSION_SOURCE_KEY = "fusion_source"
    const val OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"
    const val DEBUG_MONITOR_KEY = "webview_debug_monitor_enable"
    const val PERFORMANCE_EVENT_NAME = "tech_fusion_web_performace"
    /**
     * The last factor is a Long literal, so the product is a Long: 150 * 1024 = 153600, and 153600
     * * 1024 = 157286400 bytes.
     */
    const val MAX_CACHE_SIZE_BYTES = 150 * 1024 * 1024L  // 150MB
    const val CACHE_KEY = "cache"
    const val NET_KEY = "net"
    const val ZERO_FLOAT = 0.0f
    const val VALUE_TWO_PLACEHOLDER = 202206
    const val STATUS_ACTIVE = 1
    const val STATUS_LOADING = 3

    const val URL_SENSITIVE_PARAM_KEY = "fusion_url_sensitive_param"
    const val PARAM_QUERY_KEY = "param"
    const val SENSITIVE_PARAM_MONITOR_EVENT = "tech_sensitive_param_monitor"
    /**
     * The javascript: prefix lets this be loaded as a URL. It takes seven format arguments in
     * order: load time, url, behavior_id, launch_state, net_state, brand and async_load. Only the
     * load time goes in unquoted, as a bare script expression.
     */
    const val METRICS_SCRIPT_TEMPLATE =
        "javascript:(function () { \n" +
                "                             window.FKMetrics={}; \n" +
                "                              window.FKMetrics.webviewLoadTime = %s;\n" +
                "                               window.FKMetrics.url='%s'; \n" +
                "                               window.FKMetrics.behavior_id='%s'; \n" +
                "                               window.FKMetrics.launch_state='%s'; \n" +
                "                               window.FKMetrics.net_state='%s'; \n" +
                "                               window.FKMetrics.brand='%s'; \n" +
                "                               window.FKMetrics.async_load='%s'; \n" +
                "                              })();"
    /**
     * These codes are Strings, so they match only string-typed codes. ERROR_CODE_TIMEOUT below is
     * an Int.
     */
    const val CODE_400 = "400"
    const val CODE_402 = "402"
    const val CODE_401 = "401"
    const val CODE_403 = "403"
    const val LOW_MEMORY_MULTIPLIER = 0.1f
    const val CORS_ORIGIN_HEADER = "Access-Control-Allow-Origin"
    const val ERROR_CODE_TIMEOUT = 10023
    const val WEB_DELEGATE_KEY = "webDelegate"
    const val WEB_ASSEMBLER_KEY = "webAssembler"
    const val WHITE_CHECKER_KEY = "whiteChecker"
    const val CODE_ONE = "1"
    const val MODE_FLAG_ONE = 1
    const val MODE_FLAG_TWO = 2
    const val FUSION_KIT_VERSION = "FusionKit/2.0.0"
    const val MAX_RETRY_COUNT = 5
}
