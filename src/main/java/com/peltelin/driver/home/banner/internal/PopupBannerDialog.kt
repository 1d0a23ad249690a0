/*
 * A dialog fragment that hosts one child fragment per banner in R.id.banner_container. show puts
 * the banner list into the arguments, and onCreate adds the children on first creation only. Each
 * child reports closes back, and onClose removes the matching child, dismissing the popup once
 * none remain.
 */
package com.peltelin.driver.home.banner.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.fragment.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * The popup that hosts the banners: a banner's close takes it away, and the popup goes with the
 * last one, or on close-all.
 */
class PopupBannerDialog : DialogFragment(), ChildBannerEventListener {

    companion object {
        private const val KEY_BANNERS = "key_banners"

        @JvmStatic
        fun show(activity: FragmentActivity, banners: List<PopupBannerItem.Data>) {
            PopupBannerDialog().apply {
                // Copied into an ArrayList so the list is Serializable and unaffected by later
                // changes to the caller's list.
                arguments = Bundle().apply { putSerializable(KEY_BANNERS, ArrayList(banners)) }
            }.show(activity.supportFragmentManager, "popup_banner")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each banner, added here or restored by the fragment manager, reports to this popup.
        childFragmentManager.addFragmentOnAttachListener { _, banner ->
            (banner as PopupBannerItemFragment).registerEventListener(this)
        }
        // The listener is added before this call because super.onCreate restores saved child
        // fragments. Registering it afterwards would leave the restored banners without a
        // listener.
        super.onCreate(savedInstanceState)
        // On recreation the children come back from saved state, so adding them again would show
        // every banner twice.
        if (savedInstanceState == null) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val banners = requireArguments().getSerializable(KEY_BANNERS) as List<PopupBannerItem.Data>
            val transaction = childFragmentManager.beginTransaction()
            banners.forEach { transaction.add(R.id.banner_container, CustomWidthPopupWebViewFragment.newInstance(it)) }
            transaction.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_popup_banner_dialog, container, false)

    override fun onClose(data: PopupBannerItem.Data) {
        // Data is a data class, so the match compares url, id and heightRatio. With no match, the
        // banner is already gone and nothing happens.
        val banner = childFragmentManager.fragments
            .firstOrNull { (it as PopupBannerItemFragment).getData() == data } ?: return
        // The commit runs now rather than being queued, so the emptiness check below already sees
        // the removal.
        childFragmentManager.beginTransaction().remove(banner).commitNowAllowingStateLoss()
        if (childFragmentManager.fragments.isEmpty()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCloseAll() = dismissAllowingStateLoss()
}
