/*
 * CAHummerView.render calls renderSuccess with its new context and page, or renderFailed with the
 * exception the template render threw.
 */
package com.didi.casper.hummermodule.protocol

import com.didi.hummer.context.HummerContext
import com.didi.hummer.core.engine.JSValue

/** Hears how a Hummer render ended. */
interface CAHummerRenderListener {
    fun renderSuccess(hummerContext: HummerContext?, jsValue: JSValue?)

    fun renderFailed(e: Exception?)
}
