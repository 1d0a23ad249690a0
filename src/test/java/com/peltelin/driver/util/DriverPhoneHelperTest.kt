/*
 * Exercises the phone helper's confirmation dialog inside a real activity. Calls are made on the
 * main thread, the looper is idled so the dialog fragment is attached, and its title, message and
 * button row are read from its view. Buttons are addressed by their index in the button group: 0
 * dismisses and 1 acts. The virtual-number cases are answered by a local server set as the driver
 * API address.
 */
package com.peltelin.driver.util

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment
import com.peltelin.driver.LocalServer
import com.peltelin.driver.awaitMain
import com.peltelin.driver.base.RawActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DriverPhoneHelperTest {
    private val server = LocalServer().also { RequestEnvService.getInstance().setApiV1DriverUrl(it.url) }
    private val controller = Robolectric.buildActivity(RawActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() = server.stop()

    /**
     * Runs queued main-thread work, such as pending fragment transactions, so the dialog is
     * attached or gone before it is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns null when no dialog fragment is attached to the activity.
     */
    private fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<KfDialogFragment>().singleOrNull()

    private fun text(id: Int) = dialog()!!.requireView().findViewById<TextView>(id).text.toString()

    private fun tap(button: Int) {
        dialog()!!.requireView().findViewById<ViewGroup>(R.id.biz_dialog_btn_group).getChildAt(button).performClick()
        idle()
    }

    @Test
    fun dialCallerPhoneAsksThenConfirmDials() {
        // A null activity, a null order id or an empty number each return without showing a
        // dialog.
        DriverPhoneHelper.dialCallerPhone(null, "o1", "10086")
        DriverPhoneHelper.dialCallerPhone(activity, null, "10086")
        DriverPhoneHelper.dialCallerPhone(activity, "o1", "")
        idle()
        assertNull(dialog())

        DriverPhoneHelper.dialCallerPhone(activity, "o1", "10086")
        idle()
        assertEquals("Call the passenger 10086", text(R.id.biz_dialog_title) + " " + text(R.id.biz_dialog_msg))
        // Button 0 closes the dialog without starting anything; button 1 starts a dial intent, not
        // a direct call, with the number as a tel: URI.
        tap(0)
        assertNull(dialog())
        assertNull(shadowOf(activity).nextStartedActivity)

        DriverPhoneHelper.dialCallerPhone(activity, "o1", "10086")
        idle()
        tap(1)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)
    }

    @Test
    fun queryVirtualPhoneDialsTheNumberOrToastsOrOnlyLogs() {
        server.answer("/dGetVirtualPhone", 200, """{"errno":0,"data":{"phone":"10010"}}""")
        DriverPhoneHelper.queryVirtualPhone(activity, "o1")
        awaitMain { dialog() != null }
        // The lookup is a GET keyed by oid, and the dialog shows the returned virtual number.
        assertEquals("GET /dGetVirtualPhone?oid=o1", server.requests.single())
        assertEquals("10010", text(R.id.biz_dialog_msg))
        tap(0)

        server.answer("/dGetVirtualPhone", 200, """{"errno":7,"errmsg":"No virtual number"}""")
        DriverPhoneHelper.queryVirtualPhone(activity, "o1")
        awaitMain { ShadowToast.getTextOfLatestToast() == "No virtual number" }

        server.answer("/dGetVirtualPhone", 500, "")
        DriverPhoneHelper.queryVirtualPhone(activity, "o2")
        // A server error shows neither a dialog nor a new toast: the toast count stays at the one
        // from the errno 7 case, and only a log line ending in the order id appears.
        awaitMain { ShadowLog.getLogs().any { it.msg == "NumProtect degrade failo2" } }
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(dialog())
    }

    @Test
    fun virtualNumberArrivingAfterHomeStillAsks() {
        server.answer("/dGetVirtualPhone", 200, """{"errno":0,"data":{"phone":"10010"}}""")
        val gate = CountDownLatch(1).also { server.gate = it }
        DriverPhoneHelper.queryVirtualPhone(activity, "o1")
        // The latch opens only after the activity has paused, saved its state and stopped, so the
        // number arrives while it is in the background; the dialog must still be added then
        // without throwing and be there after the restart.
        controller.pause().saveInstanceState(Bundle()).stop()
        gate.countDown()
        awaitMain { dialog() != null }
        controller.start().resume()
        assertEquals("10010", text(R.id.biz_dialog_msg))
    }
}
