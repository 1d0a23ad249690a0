/*
 * Supplies a placeholder row for the home list: build inflates the empty-view layout and bind does
 * nothing, so the row shows only what that layout holds.
 */
package com.didi.sdk.business.core.home.component.hundredfiftyfournfcehi.hundredfiftyfourihkhs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.core.home.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter as HHHomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HHHomeListAdapter.ItemData, position: Int) {
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // Inflating against root with attachToRoot false gives the view root's layout params
            // without adding it to root.
            return HomeEmptyViewHolder(
                layoutInflater.inflate(
                    R.layout.hh_home_layout_empty_view,
                    root,
                    false
                )
            )
        }
    }
}
