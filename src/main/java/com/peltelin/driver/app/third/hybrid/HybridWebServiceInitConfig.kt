/*
 * Supplies the web-service init config with a mode-setting service and an online service, each
 * built once on first request and then reused, so repeated getter calls return the same instance.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig
import com.peltelin.driver.app.third.hybrid.HybridInitHelper.BizModeSettingService
import com.peltelin.driver.app.third.hybrid.HybridInitHelper.BizOnlineService

class HybridWebServiceInitConfig : WebServiceInitConfig {

    // Both services are created on first access
    private val modeSettingServiceLazy =
        lazy<BizModeSettingService> { BizModeSettingService() }
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still construct only
     * one instance of each service.
     */
    private val onlineServiceLazy =
        lazy<BizOnlineService> { BizOnlineService() }

    override fun getModeSettingService(): BizModeSettingService = modeSettingServiceValue()

    override fun getOnlineService(): BizOnlineService = onlineServiceValue()

    private fun onlineServiceValue(): BizOnlineService = onlineServiceLazy.value

    private fun modeSettingServiceValue(): BizModeSettingService = modeSettingServiceLazy.value
}
