/*
 * Binds a home message to a card showing a title, text and an optional bottom link, and routes
 * taps on it. refresh stores the message in _msg and fills the views. onClick then reads _msg: a
 * tap on the link opens its URL through RouterApi, and a tap on the card calls performCardClick,
 * which subclasses may override. refresh must run before the card is tapped, because that path
 * requires _msg to be non-null.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.RouterApi
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

open class HomeWeakMsgViewHolder(itemView: View) : AbsHomeMsgViewHolder(itemView),
    View.OnClickListener {

    companion object {
        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_main_layout_home_weak_msg_cardview

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeWeakMsgViewHolder {
            val view: View = layoutInflater.inflate(LAYOUT_ID, root, false)
            return HomeWeakMsgViewHolder(view)
        }
    }

    private var _msg: HHHomeMsg? = null

    private val titleView = itemView.findViewById<KfTextView>(R.id.motorcade_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.motorcade_content)
    private val clickTxt = itemView.findViewById<KfTextView>(R.id.click_txt).apply {
        setOnClickListener(this@HomeWeakMsgViewHolder)
    }

    init {
        itemView.setOnClickListener(this)
    }

    override fun refresh(msg: HHHomeMsg) {
        // Skips rebinding when the same message is passed again, judged by HHHomeMsg's equality.
        if (_msg == msg) {
            return
        }
        _msg = msg
        titleView.text = msg.mTitle
        contentView.text = msg.mText

        // The link shows only when its text is non-empty; a null mBottom or null text hides it.
        if (!TextUtils.isEmpty(msg.mBottom?.mText)) {
            clickTxt.text = msg.mBottom?.mText
            clickTxt.visibility = View.VISIBLE
        } else {
            clickTxt.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.click_txt -> {
                _msg?.mBottom?.mUrl?.let {
                    RouterApi.getInstance().openUrl(DriverApp.getContext(), it)
                }
            }
            itemView.id -> {
                performCardClick(_msg!!)
            }
        }
    }
}
