/*
 * A Serializable data holder. Bottom is Serializable too, because serializing the message also
 * serializes its nested link.
 */
package com.didi.sdk.business.core.home.msg

import java.io.Serializable

/** A message on the home list: title, text, and a bottom link (its text and URL). */
data class HHHomeMsg(
    var mTitle: String? = null,
    var mText: String? = null,
    var mBottom: Bottom? = null
) : Serializable {
    data class Bottom(var mText: String? = null, var mUrl: String? = null) : Serializable
}
