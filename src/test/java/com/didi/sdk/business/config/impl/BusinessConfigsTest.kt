/*
 * Covers two configuration builders and one config-refresh action. The first test checks
 * PushConfig through its DSL and its Builder: the values given, the defaults when they are
 * omitted, and the failure when no application is set. It also checks that ToastConfig defaults to
 * the KF style. The second test starts a LocalServer, points ConfigService at it, and checks that
 * executing ServingConfig sends exactly one request. The "data" object from that response must end
 * up in configData, read back through awaitMain.
 */
package com.didi.sdk.business.config.impl

import com.didi.sdk.business.api.ConfigParams
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.hundredfiftyfourihkhs.PushConfig
import com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfourihkhs.ToastConfig
import com.didi.sdk.business.api.hundredfiftyfournfcehi.hundredfiftyfourihkhs.ToastStyle
import com.peltelin.driver.LocalServer
import com.peltelin.driver.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BusinessConfigsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pushAndToastBuildersAndDsl() {
        val push = PushConfig.build { app(app); pushHost("push.local"); needHandleKickOffError(true) }
        assertSame(app, push.app)
        assertEquals("push.local", push.pushHost)
        assertTrue(push.needHandleKickOffError)
        val defaults = PushConfig.Builder().app(app).build()
        assertEquals("", defaults.pushHost)
        assertFalse(defaults.needHandleKickOffError)
        assertNull(defaults.callback)
        // With no app set, build() reads an uninitialised lateinit property. The failure is
        // therefore UninitializedPropertyAccessException, not a config holding a null app.
        assertTrue(runCatching { PushConfig.Builder().build() }.exceptionOrNull() is UninitializedPropertyAccessException)

        assertEquals(ToastStyle.KF, ToastConfig.build { app(app) }.toastStyle)
        assertEquals(ToastStyle.HH, ToastConfig.Builder().app(app).toastStyle(ToastStyle.HH).build().toastStyle)
    }

    @Test
    fun servingConfigRefreshesTheConfigService() {
        val server = LocalServer()
        try {
            server.answer("/config", 200, """{"errno":0,"data":{"serving":"on"}}""")
            // The base URL plus path "config" must resolve to the "/config" route answered above.
            // Any other path gets no prepared answer.
            ConfigService.getInstance().init(ConfigParams.Builder().setApplication(app)
                .setBaseUrl(server.url).setPath("config").build())
            val action = ServingConfig()
            assertEquals(22, action.id)
            action.execute("any page")
            // The refresh completes asynchronously. awaitMain keeps checking until the "serving"
            // key from the response JSON shows up as "on".
            awaitMain { ConfigService.getInstance().configData?.get("serving")?.asString == "on" }
            assertEquals(1, server.requests.size)
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running
            // for later tests.
            server.stop()
        }
    }
}
