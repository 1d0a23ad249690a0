package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.BannerTrackUtil
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupBannerFragmentTest {
    private val data = PopupBannerItem.Data("https://h5.example/banner", "b7", 0.5f)

    /** A banner whose page reports a tap. */
    class TappableBanner : PopupWebViewFragment() {
        fun tap() = onClickBanner()
    }

    @Before
    fun setUp() = Omega.clearTrackedEvents()

    private fun show(fragment: Fragment) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun ids(event: String) = Omega.getTrackedEvents().filter { it.eventId == event }.map { it.attrs["banner_id"] }

    @Test
    fun customWidthBannerSizesItsViewsAndLoadsTheUrl() {
        val fragment = CustomWidthPopupWebViewFragment.newInstance(data)
        val args = fragment.requireArguments()
        assertEquals(data, args.getSerializable("key_data"))
        assertFalse(args.getBoolean("webview_has_title_bar", true) || args.getBoolean("webview_has_go_back", true))
        show(fragment)

        val res = fragment.resources
        val root = fragment.requireView()
        val close = root.findViewById<View>(R.id.iv_close).layoutParams as LinearLayout.LayoutParams
        assertEquals(res.getDimensionPixelSize(R.dimen._36_dp), close.width)
        assertEquals(res.getDimensionPixelSize(R.dimen._5_dp), close.topMargin)
        assertEquals(View.GONE, root.findViewById<View>(R.id.view_placeholder).visibility)
        val container = root.findViewById<FrameLayout>(R.id.web_container)
        val width = Resources.getSystem().displayMetrics.widthPixels - res.getDimensionPixelSize(R.dimen._10_dp)
        assertEquals(width, container.layoutParams.width)
        assertEquals((width * 0.5f).toInt(), container.layoutParams.height)
        assertEquals(data.url, shadowOf(container.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun showIsTrackedOnEachResumeAndATapTracksAndCloses() {
        val fragment = TappableBanner().apply { arguments = Bundle().apply { putSerializable("key_data", data) } }
        show(fragment).pause().resume()
        assertEquals(listOf("b7", "b7"), ids(BannerTrackUtil.EVENT_SHOW))

        val closed = mutableListOf<PopupBannerItem.Data>()
        fragment.registerEventListener(object : ChildBannerEventListener {
            override fun onClose(data: PopupBannerItem.Data) {
                closed.add(data)
            }

            override fun onCloseAll() {}
        })
        fragment.tap()
        assertEquals(listOf("b7"), ids(BannerTrackUtil.EVENT_CLICK))
        assertEquals(listOf(data), closed)
    }
}
