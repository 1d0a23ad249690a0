/*
 * Drives CAHummerRenderEngine through the engine protocol. A reflective factory makes engines, and
 * setup gives each engine its config, context, local bridge and delegate. renderView evaluates a
 * card's script into a CAHummerView, whose context then receives page, global and root events
 * until the view is destroyed. A class that cannot be instantiated is reported as one Omega event,
 * while a null or non-engine class just yields null.
 */
package com.didi.casper.hummermodule

import android.os.Looper
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.ErrorReporter
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.newRenderEngineInstance
import com.didi.hummer.Hummer
import com.didichuxing.omega.sdk.Omega
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CAHummerRenderEngineTest {
    /**
     * Kept in a field so the render test can check that this same object is the last component
     * registered.
     */
    private val bridge = object : CALocalBridgeProtocol {}

    @Before
    fun setUp() {
        Omega.clearTrackedEvents()
    }

    /**
     * The config's "cardData" is the name under which a card's data becomes a global of the
     * rendered context.
     */
    private fun newEngine(): CARenderEngineProtocol {
        val engine = CAHummerRenderEngine::class.java.newRenderEngineInstance()!!
        engine.setupConfig(CACasperManagerConfig("cardData"))
        engine.setupContext(RuntimeEnvironment.getApplication())
        engine.setupLocalBridge(bridge)
        engine.setDelegate(object : CACasperManagerDelegate {})
        return engine
    }

    @Test
    fun factoryMakesEnginesAndReportsFailures() {
        assertTrue(CAHummerRenderEngine::class.java.newRenderEngineInstance() is CAHummerRenderEngine)
        assertNull(String::class.java.newRenderEngineInstance())
        assertNull((null as Class<*>?).newRenderEngineInstance())
        // Neither the non-engine class nor the null class tracks anything.
        assertTrue(Omega.getTrackedEvents().isEmpty())

        // The interface itself cannot be instantiated, so the factory returns null and tracks
        // exactly one error event.
        assertNull(CARenderEngineProtocol::class.java.newRenderEngineInstance())
        assertEquals(ErrorReporter.EVENT_ID, Omega.getTrackedEvents().single().eventId)
    }

    @Test
    fun renderViewRendersCardAndEventsReachIt() {
        val engine = newEngine()
        // Engine setup posts work to the main looper, so the namespace tracker is checked only
        // after that work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Casper", Hummer.getConfig("CasperNamespace").tracker.name)

        val card = CACasperCardModel("card1", "render(new View())", mapOf("title" to "t"))
        val view = runBlocking { engine.renderView(card) }.getOrThrow() as CAHummerView
        val hm = view.hummerContext!!
        assertEquals("", view.tag)
        assertSame(card.data, hm.getGlobal("cardData"))
        assertEquals("render(new View())", hm.scripts["card1"])
        assertEquals("card1", view.jsPage!!.name)
        // The fourteen built-in components registered by BuiltinModules come first and the bridge
        // last, giving 15.
        assertSame(bridge, hm.components.last())
        assertEquals(15, hm.components.size)

        engine.fireEvent(view, "ref", "onTap", mapOf("x" to 1))
        engine.fireGlobalEvent(view, "onShow", null)
        engine.fireRootEvent(view, "onBack", null)
        // Rendering itself dispatches onViewDidLoad globally. fireEvent then targets the page,
        // fireGlobalEvent the global scope and fireRootEvent the root.
        assertEquals(
            listOf("Global:onViewDidLoad", "Page:onTap", "Global:onShow", "Root:onBack"),
            hm.dispatchedEvents.map { "${it.target}:${it.name}" })
        assertEquals(1, hm.dispatchedEvents[1].params["x"])

        engine.destoryRenderView(view)
        assertTrue(hm.isDestroyed)
        // Destroying the view both tears down its context and drops the view's reference to it.
        assertNull(view.hummerContext)
    }

    @Test
    fun renderErrorGivesFailedResult() {
        val result = runBlocking { newEngine().renderView(CACasperCardModel("card2", "")) }
        assertTrue(result.isFailure)
        // An empty script fails, and the failure message carries the card id.
        assertTrue(result.exceptionOrNull()!!.message!!.contains("card2"))
        assertTrue(runBlocking { newEngine().renderView(null) }.isFailure)
    }
}
