/*
 * Binds a home-list row to a platform-rules view: build wraps a new HomePlatformRulesView, and
 * bind passes a ServInfo payload to it when the row's type matches. Any other row throws
 * IllegalStateException in debug builds and is skipped otherwise.
 */
package com.didi.sdk.business.core.home.component.hundredfiftyfournfcehi.hundredfiftyfourhpziwv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter as HHHomeListAdapter
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.peltelin.driver.home.model.HomePageInfo

class HomePlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast holds only for views created by build; any other view passed to the constructor
     * fails here with ClassCastException.
     */
    private val view = itemView as HomePlatformRulesView

    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
        when {
            itemData.type == HHHomeListAdapter.TYPE_PLATFORM_RULES && itemData.data is HomePageInfo.ServInfo -> {
                view.bind(itemData.data)
            }
            else -> {
                // Only debug builds fail on an unexpected item type
                AppInfoService.getInstance().run {
                    if (isDebug()) {
                        error("The type(${itemData.type}) mismatch, expect type is 12")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * layoutInflater is unused; the view is created in code and is never attached to root.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomePlatformRulesViewHolder {
            return HomePlatformRulesViewHolder(HomePlatformRulesView(root.context))
        }
    }
}
