/*
 * Adapter for the home RecyclerView. setItems replaces the whole list, and getItemViewType returns
 * each ItemData's type. onCreateViewHolder maps that type to a holder, and binding hands the
 * ItemData to the holder's bind. Partial updates arrive as map payloads passed to bindPartial.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.component.hundredfiftyfournfcehi.hundredfiftyfourhpziwv.HomePlatformRulesViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder

/** The home list: builds the row holder for each item's type and binds the item into it. */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {

    private val items = mutableListOf<ItemData>()

    fun setItems(list: List<ItemData>) {
        items.clear()
        items.addAll(list)
        // Replaces everything and redraws every row, with no diffing and no per-item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_EMPTY and every unknown type fall to the else branch, so every type gets a holder.
        // Example: type 7 builds a HomeEmptyViewHolder.
        return when (viewType) {
            TYPE_HEADER -> HomeHeaderViewHolder.build(inflater, parent)
            TYPE_WEAK_MSG -> HomeWeakMsgViewHolder.build(inflater, parent)
            TYPE_SERVE_NOTICE_MSG -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            TYPE_PLATFORM_RULES -> HomePlatformRulesViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /** Payloads that are maps update only the parts they name. */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // No payloads means a full rebind through the two-argument method.
            onBindViewHolder(holder, position)
        } else {
            // Each map payload goes to bindPartial, and payloads of any other type are dropped.
            // The full bind does not run in this branch.
            payloads.forEach { (it as? MutableMap<String, Any?>)?.let(holder::bindPartial) }
        }
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)

        /**
         * Does nothing by default, so a holder that does not override it ignores partial updates.
         */
        open fun bindPartial(payloads: MutableMap<String, Any?>) {
        }
    }

    /** One row: its type, which picks its holder, and the data the holder shows. */
    class ItemData(val type: Int, val data: Any?)

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EMPTY = 1
        const val TYPE_WEAK_MSG = 2
        const val TYPE_SERVE_NOTICE_MSG = 3
        /**
         * The values are not contiguous: 12 follows 3. They only need to differ, since they are
         * compared as view types.
         */
        const val TYPE_PLATFORM_RULES = 12
    }
}
