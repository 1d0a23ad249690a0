/*
 * Adapts a HomeHeaderContainerView into a list row holder. build creates that view in code from
 * the parent's context. bind hands header data to it in full, and bindPartial forwards a map of
 * changed values keyed by string. The view is cast once at construction, so building this holder
 * around any other view type throws a ClassCastException.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    private val _view: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // Header items use type 0; any other type is only reported when the service enables the check
        if (itemData.type == HomeListAdapter.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo) {
            // The is-check smart-casts data, so the view receives a HeaderInfo directly.
            _view.bind(itemData.data)
        } else if (AppInfoService.getInstance().isDebug()) {
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        _view.bindPartial(payloads)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }
}
