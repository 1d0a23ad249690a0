/*
 * Supplies the list row for the empty state: a holder whose view is inflated from one fixed layout
 * and which binds no data.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) :
    HomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // ignore
    }

    companion object {
        /**
         * Passing false means root only supplies layout parameters and the inflated view is not
         * attached to it here.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            return HomeEmptyViewHolder(
                layoutInflater.inflate(
                    R.layout.hh_main_layout_home_empty_view, root, false
                )
            )
        }
    }
}
