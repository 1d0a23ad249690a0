/*
 * PopupBannerDialog implements this and registers itself on every banner fragment attached to it.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

/** What a banner in the popup tells its host: close this banner, or close them all. */
interface ChildBannerEventListener {
    fun onClose(data: PopupBannerItem.Data)

    fun onCloseAll()
}
