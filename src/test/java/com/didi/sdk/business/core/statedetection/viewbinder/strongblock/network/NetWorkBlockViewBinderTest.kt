/*
 * Renders one StateDetectNoNet item through NetWorkBlockViewBinder inside a RecyclerView in a
 * Robolectric activity. The test checks that the row shows the item's title and content, and that
 * binding tracks exactly one event with type and status attributes. Clicking the settings button
 * must start the wireless settings screen with FLAG_ACTIVITY_NEW_TASK set, and track a second
 * event that also carries a label. The tracked-event store is shared, so it is cleared first.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.network

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectNoNet
import com.didichuxing.omega.sdk.Omega
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetWorkBlockViewBinderTest {

    @Test
    fun rowShowsTheItemAndItsButtonOpensNetworkSettings() {
        // Clearing first lets single() below count only the event sent while binding this row.
        Omega.clearTrackedEvents()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = MultiTypeAdapter().apply {
            register(StateDetectNoNet::class.java, NetWorkBlockViewBinder())
            items = listOf(StateDetectNoNet("No network", "Check the connection"))
        }
        activity.setContentView(list)
        // The explicit measure and layout make the RecyclerView create and bind its rows. Without
        // them getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertEquals("No network", row.findViewById<TextView>(R.id.tx_title).text.toString())
        assertEquals("Check the connection", row.findViewById<TextView>(R.id.tx_content).text.toString())
        assertEquals(mapOf("type" to 1, "status" to 1), Omega.getTrackedEvents().single().attrs)

        row.findViewById<View>(R.id.btn_setting).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started.action)
        // The masked flags are non-zero only when FLAG_ACTIVITY_NEW_TASK is set on the started
        // intent.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Index 0 is the event from binding and index 1 is the one from the click. The click event
        // repeats the row's attributes and adds the label.
        assertEquals(mapOf("type" to 1, "status" to 1, "label" to "网络设置"), Omega.getTrackedEvents()[1].attrs)
    }
}
