/*
 * Configures key-value storage at startup: init builds a KVStorageConfig from the Application, a
 * mode chosen by OS version and a remote toggle, then passes it to the KVStorageManager singleton.
 */
package com.peltelin.driver.app.third.kvstorage

import android.app.Application
import android.os.Build
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageManager
import com.didi.sdk.business.api.ToggleService
import kotlin.jvm.JvmStatic

object KVStorageInitHelper {
    private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
    private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

    private fun shouldSwitchToMMKV(): Boolean {
        return ToggleService.getInstance().getToggle(
            KFDRIVER_STORAGE_SWITCH_TO_MMKV,
            false
        ).isAllow()
    }

    /**
     * Reads the preferences-optimization toggle from ToggleService with a default of false, so the
     * optimization stays off unless the toggle allows it.
     */
    private fun shouldOptimizeSharedPreferences(): Boolean {
        return ToggleService.getInstance().getToggle(
            KFDRIVER_PREFERENCES_OPTIMIZATION,
            false
        ).isAllow()
    }

    @JvmStatic
    fun init(app: Application) {
        val config = KVStorageConfig.Builder()
            .setApplication(app)
            .setMode(
                // Android 10 (API 29) gets mode 1, all other versions mode 2
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    1
                } else {
                    2
                }
            )
            .setOptimizeSharedPreferences(shouldOptimizeSharedPreferences())
            .build()
        // The toggle result is a Boolean copied into the config when init runs, so later toggle
        // changes do not reach this config.
        KVStorageManager.getInstance().init(config)
    }
}
