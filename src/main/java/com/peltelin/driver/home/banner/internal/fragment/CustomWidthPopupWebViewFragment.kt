/*
 * Shows a popup banner's web page with no title bar or back navigation, and sizes its web
 * container to nearly the full screen width, with the height scaled by the banner's height ratio.
 * newInstance packs the data and its URL into the fragment arguments. After the parent's setup,
 * onViewCreated resizes the close button, hides the placeholder and then sizes the container.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.DimenUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    companion object {
        /**
         * The whole data object is stored under "key_data", the two flags turn off the title bar
         * and back navigation, and the page to load comes from data.url.
         */
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val bundle = Bundle().apply {
                putSerializable("key_data", data)
                putBoolean("webview_has_title_bar", false)
                putBoolean("webview_has_go_back", false)
                putString("webview_url", data.url)
            }
            return CustomWidthPopupWebViewFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button gets a fixed 36dp square with a 5dp top margin and no side or bottom
        // margins.
        val closeBtnLP =
            LinearLayout.LayoutParams(DimenUtils.getDimensionPixelSize(R.dimen._36_dp),
                DimenUtils.getDimensionPixelSize(R.dimen._36_dp)).apply {
                setMargins(
                    0, DimenUtils.getDimensionPixelSize(R.dimen._5_dp), 0, 0
                )
            }

        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = closeBtnLP
        // With the placeholder GONE, it takes no space in the layout.
        requireView().findViewById<View>(R.id.view_placeholder).apply {
            visibility = View.GONE
        }

        // Screen width minus a small margin; height follows the banner's ratio.
        val totalWidth = Resources.getSystem().displayMetrics.widthPixels -
                DimenUtils.getDimensionPixelSize(R.dimen._10_dp)

        requireView().findViewById<FrameLayout>(R.id.web_container).apply {
            val ratio = getData().heightRatio
            layoutParams.width = totalWidth
            // For example, a totalWidth of 1000 px and a ratio of 1.5 give a height of 1500 px;
            // toInt drops any fractional pixel.
            layoutParams.height = (totalWidth * ratio).toInt()

            // The fields of the existing layoutParams are changed in place, so a new layout pass
            // must be requested for the size to apply.
            requestLayout()
        }
    }
}
