/*
 * Lets the manager drive any engine the same way. Four setup calls hand over the config, context,
 * local bridge and delegate. renderView suspends until it has a view or a failure, and the event
 * calls and destoryRenderView then target that view.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig

/**
 * 渲染引擎协议: an engine gets the manager's config, a context, the local bridge and the delegate,
 * renders a card into a view and sends events to that view.
 */
interface CARenderEngineProtocol {
    fun setupConfig(config: CACasperManagerConfig)

    fun setupContext(context: Context)

    fun setupLocalBridge(caLocalBridge: CALocalBridgeProtocol?)

    fun setDelegate(delegate: CACasperManagerDelegate?)

    /**
     * Callers read a failure from the Result; the card itself may be null.
     */
    suspend fun renderView(cardModel: CACasperCardModel?): Result<View>

    fun destoryRenderView(view: View?)

    fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any>?)

    /** An engine with no global events ignores them. */
    fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any>?) {}

    /** An engine with no root events ignores them. */
    fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any>?) {}
}
