/*
 * Builds a broad-order configuration around the Application and hands it to the shared
 * BroadOrderManager instance in one init call.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import kotlin.jvm.JvmStatic

object BroadOrderInitHelper {
    private const val TAG = "DialogInitHelper"

    /**
     * JvmStatic lets Java startup code call init directly on the class.
     */
    @JvmStatic
    fun init(app: Application) {
        val config = BroadOrderConfig.Builder()
            .setApplication(app)
            .build()

        BroadOrderManager.getInstance()
            .init(config)
    }
}
