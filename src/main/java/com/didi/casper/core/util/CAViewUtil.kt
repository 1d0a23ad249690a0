/*
 * Writes the root reference into the view's tag, replacing any earlier tag, and keeps layout
 * params that a caller already set.
 */
package com.didi.casper.core.util

import android.view.ViewGroup

object CAViewUtil {
    /** Marks [view] as a card's root: it carries [rootRef] as its tag and, unless laid out already, fills its parent's width. */
    fun attachRoot(view: ViewGroup, rootRef: String) {
        view.tag = rootRef
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
