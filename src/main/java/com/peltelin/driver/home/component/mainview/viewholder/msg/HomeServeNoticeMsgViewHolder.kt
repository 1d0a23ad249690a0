/*
 * Provides a view holder for serve-notice home messages that reuses the weak-message card layout
 * and all of HomeWeakMsgViewHolder's binding and click handling.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.msg.HHHomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeWeakMsgViewHolder(itemView) {

    companion object {
        fun build(
            layoutInflater: LayoutInflater,
            root: ViewGroup?
        ): HomeServeNoticeMsgViewHolder {
            // Passing false leaves attaching to the caller, while root only supplies layout
            // params.
            val view: View = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }

    /**
     * Delegates unchanged, so card clicks behave as in HomeWeakMsgViewHolder.
     */
    override fun performCardClick(msg: HHHomeMsg) {
        super.performCardClick(msg)
    }
}
