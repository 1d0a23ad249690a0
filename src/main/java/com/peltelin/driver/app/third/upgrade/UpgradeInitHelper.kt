/*
 * Initializes the upgrade service with the configuration from BusinessConfigProvider, falling back
 * to a local adapter that supplies only the host.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.BusinessConfigProvider
import com.didi.sdk.business.api.UpgradeServiceManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import kotlin.jvm.JvmStatic

object UpgradeInitHelper {

    const val API_HOST = "https://apm.upgrade-host.example"

    @JvmStatic
    fun init(app: Application) {
        val config = BusinessConfigProvider.getInstance().getUpgradeConfig(app)
        // A null config selects the fallback.
        if (config != null) {
            UpgradeServiceManager.getInstance().init(config)
        } else {
            UpgradeServiceManager.getInstance().init(UpgradeConfigImpl())
        }
    }

    /**
     * Keeps SimpleUpgradeConfigAdapter defaults and overrides only the host.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String = API_HOST
    }
}
