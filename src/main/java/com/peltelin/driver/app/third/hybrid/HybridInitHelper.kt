/*
 * Supplies the two services WebServiceInitConfig asks the app for: a hook for mode setting changes
 * and an online check.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.foundation.tools.BroadcastUtil

/** The app side of the hybrid (web) pages: the services they are handed. */
object HybridInitHelper {
    /**
     * The action the broadcast carries; a receiver must filter on this exact string to hear it.
     */
    const val ACTION_MODE_SETTING_CHANGED = "com.peltelin.driver.action.mode_setting_changed"

    /** Passes a web page's change of mode settings on to the app as a broadcast. */
    class BizModeSettingService : WebServiceInitConfig.ModeSettingService {
        override fun onModeSettingChanged() {
            BroadcastUtil.sendBroadcast(ACTION_MODE_SETTING_CHANGED)
        }
    }

    /** The car's online state from CarStatusManager. */
    class BizOnlineService : WebServiceInitConfig.OnlineService {
        /**
         * Read on every call, so web pages see the current state rather than a cached one.
         */
        override fun isOnline(): Boolean = CarStatusManager.getInstance().isOnline
    }
}
