/*
 * Checks that HybridWebServiceInitConfig builds each service once per config and that the services
 * reflect live app state. The online service reads car status on every call. A mode-setting change
 * is sent as an app broadcast.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridWebServiceInitConfigTest {

    @Test
    fun handsOutOneServiceOfEachKindPerConfig() {
        val config = HybridWebServiceInitConfig()
        assertSame(config.getModeSettingService(), config.getModeSettingService())
        assertSame(config.getOnlineService(), config.getOnlineService())
        // The cache belongs to the config instance, so a new config builds its own service.
        assertNotSame(config.getOnlineService(), HybridWebServiceInitConfig().getOnlineService())

        CarStatusManager.getInstance().setOnline(true)
        // isOnline follows CarStatusManager at the time of the call, not a value taken when the
        // service was built.
        assertTrue(config.getOnlineService().isOnline())
        CarStatusManager.getInstance().setOnline(false)
        assertFalse(config.getOnlineService().isOnline())

        config.getModeSettingService().onModeSettingChanged()
        // The change is detected through the application's recorded broadcasts, by action only.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .any { it.action == HybridInitHelper.ACTION_MODE_SETTING_CHANGED })
    }
}
