/*
 * Shows a header row as two stacked text views. bind fills both texts from a HeaderInfo, while
 * bindPartial changes only the texts whose keys appear in a payload map, so a list can update one
 * line without a full rebind.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.home.model.HomePageInfo

/** The home list's header: a title over a subtitle. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val subtitleView = TextView(context)

    /**
     * Vertical orientation and this add order put the title above the subtitle.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    /**
     * A null title or subtitle clears that view's text.
     */
    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title
        subtitleView.text = info.subtitle
    }

    /** Updates only the parts named in the payloads (KEY_TITLE, KEY_SUBTITLE). */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // A key present with a null value clears that text, and a value that is not a CharSequence
        // makes the cast throw.
        if (payloads.containsKey(KEY_TITLE)) titleView.text = payloads[KEY_TITLE] as CharSequence?
        if (payloads.containsKey(KEY_SUBTITLE)) subtitleView.text = payloads[KEY_SUBTITLE] as CharSequence?
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUBTITLE = "subtitle"
    }
}
