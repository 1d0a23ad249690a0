/*
 * Base for popup banner fragments: it reports show and click tracking by the item id and passes
 * close and close-all requests to a registered listener. Subclasses supply the item through
 * getData.
 */
package com.peltelin.driver.home.banner.internal.fragment

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.BannerTrackUtil

abstract class PopupBannerItemFragment : HybridFragment() {

    /**
     * Stays null until registerEventListener is called, and while null, close, closeAll and the
     * click dismissal do nothing.
     */
    private var listener: ChildBannerEventListener? = null

    abstract fun getData(): PopupBannerItem.Data

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        this.listener = listener
    }

    protected fun close() {
        listener?.onClose(getData())
    }

    protected fun closeAll() {
        listener?.onCloseAll()
    }

    // A click is tracked, then the banner is dismissed like a close.
    protected fun onClickBanner() {
        BannerTrackUtil.trackClick(
            "", getData().id
        )
        listener?.onClose(getData())
    }

    /**
     * The show is tracked on each resume, so a fragment that resumes again reports again.
     */
    override fun onResume() {
        super.onResume()

        BannerTrackUtil.trackShow(
            "", getData().id
        )
    }
}
