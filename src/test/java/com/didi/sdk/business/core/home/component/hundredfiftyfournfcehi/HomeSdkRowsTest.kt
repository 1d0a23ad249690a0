/*
 * Checks two rows of the home list. The platform-rules row is created by HomeListAdapter for view
 * type 12. It shows the item's title, and a click starts an activity whose data is the item's URL.
 * Binding that holder to an item of another type leaves the view unchanged. When the application
 * is flagged debuggable, the same bind throws IllegalStateException instead. The empty row is
 * built directly and must show the home-empty string resource.
 */
package com.didi.sdk.business.core.home.component.hundredfiftyfournfcehi

import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.component.hundredfiftyfournfcehi.hundredfiftyfourhpziwv.HomePlatformRulesViewHolder
import com.didi.sdk.business.core.home.component.hundredfiftyfournfcehi.hundredfiftyfourihkhs.HomeEmptyViewHolder
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeSdkRowsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(app)

    @Test
    fun platformRulesRowBindsType12AndErrsOnMismatchOnlyInDebug() {
        val adapter = HomeListAdapter().apply {
            setItems(listOf(HomeListAdapter.ItemData(12, HomePageInfo.ServInfo("Platform rules", "https://h5.example/rules"))))
        }
        // createViewHolder picks the holder class from the view type, and bindViewHolder fills it
        // from item 0 of the list set above.
        val holder = adapter.createViewHolder(parent, 12).also { adapter.bindViewHolder(it, 0) }
        assertTrue(holder is HomePlatformRulesViewHolder)
        val view = holder.itemView as HomePlatformRulesView
        assertEquals("Platform rules", view.text.toString())
        view.performClick()
        // The shadow application records started intents. The click must open one whose data
        // string is the row's URL.
        assertEquals("https://h5.example/rules", shadowOf(app).nextStartedActivity.dataString)

        val wrong = HomeListAdapter.ItemData(3, HomePageInfo.ServInfo("x"))
        // Type 3 does not match this holder. With the debuggable flag clear, bind must neither
        // throw nor change the shown text.
        holder.bind(wrong, 0)
        assertEquals("Platform rules", view.text.toString())
        // Sets the debuggable flag on the shared ApplicationInfo. finally clears it again so later
        // tests run as a non-debug app.
        app.applicationInfo.flags = app.applicationInfo.flags or FLAG_DEBUGGABLE
        try {
            assertThrows(IllegalStateException::class.java) { holder.bind(wrong, 0) }
        } finally {
            app.applicationInfo.flags = app.applicationInfo.flags and FLAG_DEBUGGABLE.inv()
        }
    }

    @Test
    fun emptyRowInflatesItsLayout() {
        val holder = HomeEmptyViewHolder.build(LayoutInflater.from(app), parent)
        assertEquals(app.getString(R.string.hh_main_home_empty), (holder.itemView as TextView).text.toString())
    }
}
