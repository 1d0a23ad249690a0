/*
 * Base for home message rows: bind takes the HHHomeMsg out of the item and passes it to the
 * subclass's refresh.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.View
import com.didi.sdk.business.api.RouterApi
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.peltelin.driver.home.component.mainview.HomeListAdapter

/** A home row showing one message; a tap on the card opens the message's link. */
abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Data that is not an HHHomeMsg, null included, is skipped, and the row keeps what it showed
     * before.
     */
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        (itemData.data as? HHHomeMsg)?.let { refresh(it) }
    }

    abstract fun refresh(msg: HHHomeMsg)

    open fun performCardClick(msg: HHHomeMsg) {
        // With no bottom part or no URL, the tap does nothing.
        msg.mBottom?.mUrl?.let { RouterApi.getInstance().openUrl(itemView.context, it) }
    }
}
