/*
 * Binds HomeListAdapter rows through its own createViewHolder and bindViewHolder and checks what
 * each row type shows. At positions 0 to 3, the items use view type 0 for the header, 2 and 3 for
 * message rows and 1 for the empty tip. Header rows accept partial updates as payload maps.
 * Binding data of the wrong type is ignored unless the app is debuggable, in which case it throws.
 */
package com.peltelin.driver.home.component.mainview

import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListAdapterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val msg = HHHomeMsg("Notice", "Fleet meeting", HHHomeMsg.Bottom("Details", "https://h5.example/m"))
    private val adapter = HomeListAdapter().apply {
        setItems(listOf(ItemData(0, HomePageInfo.HeaderInfo("Hi", "Online")), ItemData(2, msg),
            ItemData(3, HHHomeMsg("Serve", "No bottom")), ItemData(1, null)))
    }

    /**
     * A plain FrameLayout serves as the parent; the holder is created for the position's view type
     * and bound at once.
     */
    private fun row(position: Int) = adapter.createViewHolder(FrameLayout(app), adapter.getItemViewType(position))
        .also { adapter.bindViewHolder(it, position) }

    private fun HomeListAdapter.AbsViewHolder.text(id: Int) = itemView.findViewById<TextView>(id)

    @Test
    fun headerBindsTakesPartialUpdatesAndThrowsOnMismatchOnlyInDebug() {
        val header = row(0)
        val view = header.itemView as HomeHeaderContainerView
        // The payload is a list of maps holding only the changed fields, so the subtitle changes
        // and the title keeps "Hi".
        adapter.onBindViewHolder(header, 0, mutableListOf(mutableMapOf<String, Any?>("subtitle" to "Offline")))
        assertEquals("Hi Offline", "${view.titleView.text} ${view.subtitleView.text}")

        val wrong = ItemData(0, "not a header")
        // Without the debuggable flag, a header holder given non-header data returns without
        // throwing.
        header.bind(wrong, 0)
        app.applicationInfo.flags = app.applicationInfo.flags or FLAG_DEBUGGABLE
        try {
            assertThrows(IllegalStateException::class.java) { header.bind(wrong, 0) }
        } finally {
            // The flag is restored in finally so the debuggable state never leaks into other
            // tests.
            app.applicationInfo.flags = app.applicationInfo.flags and FLAG_DEBUGGABLE.inv()
        }
    }

    @Test
    fun msgRowsShowTextOpenTheBottomUrlAndSkipEqualMessages() {
        val weak = row(1)
        // The message row shows the title, the content and the bottom link's label.
        assertEquals(listOf("Notice", "Fleet meeting", "Details"),
            listOf(R.id.motorcade_title, R.id.motorcade_content, R.id.click_txt).map { weak.text(it).text.toString() })
        weak.text(R.id.click_txt).performClick()
        weak.itemView.performClick()
        // Both the link text and the whole row open the bottom URL, so two started activities are
        // consumed, each with that URL.
        repeat(2) { assertEquals("https://h5.example/m", shadowOf(app).nextStartedActivity.dataString) }

        val notice = row(2)
        assertTrue(notice is HomeServeNoticeMsgViewHolder)
        // A message without a bottom link hides the link text.
        assertEquals(View.GONE, notice.text(R.id.click_txt).visibility)
        // Recycled for a message with a bottom link, the row shows it; an equal message is not bound again.
        notice.bind(ItemData(2, msg), 2)
        assertEquals(View.VISIBLE, notice.text(R.id.click_txt).visibility)
        notice.text(R.id.motorcade_title).text = "changed"
        // copy() yields an equal but distinct object, so the skip is decided by value rather than
        // by identity.
        notice.bind(ItemData(2, msg.copy()), 2)
        assertEquals("changed", notice.text(R.id.motorcade_title).text.toString())

        val empty = row(3)
        assertTrue(empty is HomeEmptyViewHolder)
        // The empty row is a bare TextView showing the hh_main_home_empty string.
        assertEquals(app.getString(R.string.hh_main_home_empty), (empty.itemView as TextView).text.toString())
    }
}
