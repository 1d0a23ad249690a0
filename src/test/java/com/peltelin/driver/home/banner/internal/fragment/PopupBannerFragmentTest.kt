/*
 * Checks the popup banner UI: the custom-width web fragment's arguments, layout sizes and loaded
 * URL, and how PopupBannerDialog hosts several banners as child fragments. Banner show and click
 * events are read back from the tracking SDK's recorded events, which setUp clears, by banner_id
 * in order. The dialog is found by its "popup_banner" tag. It is gone once the last banner is
 * closed or clicked, or once closeAll runs.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.PopupBannerDialog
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
    /**
     * The third value is the banner's height-to-width ratio used below.
     */
    private val data = PopupBannerItem.Data("https://h5.example/banner", "b7", 0.5f)

    @Before
    fun setUp() = Omega.clearTrackedEvents()

    private fun show(fragment: Fragment) = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Returns the banner ids of recorded events with this event id, in the order they were
     * tracked.
     */
    private fun ids(event: String) = Omega.getTrackedEvents().filter { it.eventId == event }.map { it.attrs["banner_id"] }

    @Test
    fun customWidthBannerSizesItsViewsAndLoadsTheUrl() {
        val fragment = CustomWidthPopupWebViewFragment.newInstance(data)
        val args = fragment.requireArguments()
        assertEquals(data, args.getSerializable("key_data"))
        // Both defaults are true, so this fails if either flag is missing or set.
        assertFalse(args.getBoolean("webview_has_title_bar", true) || args.getBoolean("webview_has_go_back", true))
        show(fragment)

        val res = fragment.resources
        val root = fragment.requireView()
        val close = root.findViewById<View>(R.id.iv_close).layoutParams as LinearLayout.LayoutParams
        assertEquals(res.getDimensionPixelSize(R.dimen._36_dp), close.width)
        assertEquals(res.getDimensionPixelSize(R.dimen._5_dp), close.topMargin)
        assertEquals(View.GONE, root.findViewById<View>(R.id.view_placeholder).visibility)
        val container = root.findViewById<FrameLayout>(R.id.web_container)
        // Container width is the screen width less 10 dp, and its height is that width times the
        // ratio, truncated. For example, a 320 px screen at 1 px per dp gives 310 × 155.
        val width = Resources.getSystem().displayMetrics.widthPixels - res.getDimensionPixelSize(R.dimen._10_dp)
        assertEquals(width, container.layoutParams.width)
        assertEquals((width * 0.5f).toInt(), container.layoutParams.height)
        // The WebView is the container's first child and has been loaded with the banner URL.
        assertEquals(data.url, shadowOf(container.getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun thePopupHostsTheBannersUntilTheLastCloseOrCloseAll() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        val other = PopupBannerItem.Data("https://h5.example/other", "b8", 0.3f)
        fun popup() = fm.findFragmentByTag("popup_banner") as PopupBannerDialog?
        fun banners() = popup()!!.childFragmentManager.fragments.map { it as PopupWebViewFragment }
        fun bridge(banner: PopupWebViewFragment) =
            shadowOf(banner.webView).getJavascriptInterface(PopupWebViewFragment.BRIDGE_NAME) as PopupWebViewFragment.BannerBridge

        PopupBannerDialog.show(controller.get(), listOf(data, other))
        // Idling runs the posted dialog transaction so the banners exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().resume()
        // Each resume records a show event per banner, so pausing and resuming once doubles the
        // list.
        assertEquals(listOf("b7", "b8", "b7", "b8"), ids(BannerTrackUtil.EVENT_SHOW))
        assertTrue(banners().all { it is CustomWidthPopupWebViewFragment && it.webView.settings.javaScriptEnabled })

        banners()[0].requireView().findViewById<View>(R.id.iv_close).performClick()
        // Closing the first banner removes only that banner; the other remains.
        assertEquals(listOf(other), banners().map { it.getData() })
        bridge(banners()[0]).clickBanner()
        shadowOf(Looper.getMainLooper()).idle()
        // The click is recorded for b8, the only banner left, once idling has run the work the
        // bridge queued on the main thread.
        assertEquals(listOf("b8"), ids(BannerTrackUtil.EVENT_CLICK))
        // Clicking the last banner also dismisses the dialog.
        assertNull(popup())

        PopupBannerDialog.show(controller.get(), listOf(data, other))
        shadowOf(Looper.getMainLooper()).idle()
        // closeAll from either banner dismisses the dialog while another banner is still shown.
        bridge(banners()[1]).closeAll()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(popup())
    }
}
