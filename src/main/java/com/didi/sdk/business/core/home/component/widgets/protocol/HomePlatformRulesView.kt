/*
 * A TextView that shows a bound title and, when tapped, hands the bound URL to RouterApi with this
 * view's context.
 */
package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import android.widget.TextView
import com.didi.sdk.business.api.RouterApi
import com.peltelin.driver.home.model.HomePageInfo

/** The home row naming the platform's rules; a tap opens them. */
class HomePlatformRulesView(context: Context) : TextView(context) {
    private var url: String? = null

    init {
        // Does nothing until bind() supplies a non-null url.
        setOnClickListener { url?.let { RouterApi.getInstance().openUrl(context, it) } }
    }

    fun bind(info: HomePageInfo.ServInfo) {
        text = info.title
        url = info.url
    }
}
