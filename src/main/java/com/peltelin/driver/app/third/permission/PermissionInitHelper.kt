/*
 * Sets up the permission manager with the Application and mode 2, registering a callback that
 * hands a newly created online-state business provider to OnlineStateService on each permission
 * result.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService
import kotlin.jvm.JvmStatic

object PermissionInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val config = PermissionConfig.Builder()
            .setApplication(app)
            .setMode(2)
            .setCallback(object : PermissionConfig.Callback {
                // Runs when PermissionManager reports a result; each call creates a fresh
                // provider.
                override fun onResult() {
                    OnlineStateService.getInstance()
                        .handle(
                            OnlineStateBusinessServiceProvider.Factory.create()
                        )
                }
            })
            .build()

        PermissionManager.getInstance().init(config)
    }
}
