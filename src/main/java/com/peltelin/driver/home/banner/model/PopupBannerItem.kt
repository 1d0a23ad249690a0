package com.peltelin.driver.home.banner.model

import java.io.Serializable

/** A banner shown in a popup. */
class PopupBannerItem {
    /** The banner's page: its URL, its id for tracking, and its height as a share of its width. */
    data class Data(
        var url: String? = null,
        var id: String? = null,
        var heightRatio: Float = 0f
    ) : Serializable
}
