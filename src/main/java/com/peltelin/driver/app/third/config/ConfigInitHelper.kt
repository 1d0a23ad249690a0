/*
 * Sets up the shared configuration service once at app start, giving it the config request path
 * under the current environment's driver API base URL, plus a push host and port.
 */
package com.peltelin.driver.app.third.config

import android.app.Application

import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.RequestEnvService

object ConfigInitHelper {
    @JvmStatic
    fun init(app: Application) {
        ConfigService.getInstance().init(
            ConfigParams.Builder()
                .setApplication(app)
                .setBaseUrl(RequestEnvService.getInstance().apiV1DriverUrl)
                .setPath("dGetConfig/index")
                .setPushHost("gateway.example")
                .setPushPort(25641)
                .build()
        )
    }
}
