/*
 * Extends PopupBannerItemFragment with a web page that can call back into the fragment.
 * onWebViewCreated turns on JavaScript and installs BannerBridge under BRIDGE_NAME. onCreateView
 * wraps the parent's view in a layout with a close button.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/** A popup banner showing a web page, under a close button. */
open class PopupWebViewFragment : PopupBannerItemFragment() {

    companion object {
        const val BRIDGE_NAME = "popupBanner"
    }

    /**
     * Reads the Data stored under "key_data", and throws if the arguments are missing or hold
     * another type.
     */
    override fun getData(): PopupBannerItem.Data =
        requireArguments().getSerializable("key_data") as PopupBannerItem.Data

    override fun onWebViewCreated(webView: WebView) {
        // The page cannot call the bridge at all unless JavaScript is enabled.
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(BannerBridge(), BRIDGE_NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hh_popup_web_view_fragment, container, false)
        root.findViewById<FrameLayout>(R.id.web_container)
            .addView(super.onCreateView(inflater, container, savedInstanceState))
        root.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        return root
    }

    /**
     * What the banner's page calls, as `popupBanner.clickBanner()` and `popupBanner.closeAll()`;
     * each runs on the main thread.
     */
    inner class BannerBridge {
        /**
         * One Handler per bridge, bound to the main looper.
         */
        private val main = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun clickBanner() {
            // The WebView invokes JavascriptInterface methods on a background thread, so each call
            // is posted to the main looper before it touches fragment state.
            main.post { onClickBanner() }
        }

        @JavascriptInterface
        fun closeAll() {
            main.post { this@PopupWebViewFragment.closeAll() }
        }
    }
}
