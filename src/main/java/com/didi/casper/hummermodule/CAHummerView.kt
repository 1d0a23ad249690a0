/*
 * Holds the inputs of one render, which the setters supply and which are read only when render
 * runs. Afterwards it holds the Hummer context and page that render made. fireEvent reaches the
 * script through that context, and destroy tears the context down and removes the view's children.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.widget.FrameLayout
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.hummermodule.protocol.CAHummerRenderListener
import com.didi.hummer.builtin.BuiltinModules
import com.didi.hummer.context.HummerContext
import com.didi.hummer.core.engine.JSValue

/**
 * The view a card renders into: render makes a Hummer context in Casper's namespace, hands it the
 * builtin components, the local bridge and the card's data (under the inject key), renders the
 * card's template and tells the render listener how it went.
 */
class CAHummerView(context: Context) : FrameLayout(context) {
    private var localBridge: CALocalBridgeProtocol? = null
    private var casperDelegate: CACasperManagerDelegate? = null
    private var injectDataKey: String? = null
    private var renderListener: CAHummerRenderListener? = null
    private var cardModel: CACasperCardModel? = null

    /**
     * hummerContext is set as soon as render starts, even if that render then fails, while jsPage
     * is set only after success; destroy clears both.
     */
    var hummerContext: HummerContext? = null
        private set
    var jsPage: JSValue? = null
        private set

    fun setCaLocalBridge(bridge: CALocalBridgeProtocol?) {
        localBridge = bridge
    }

    fun setCasperDelegate(delegate: CACasperManagerDelegate?) {
        casperDelegate = delegate
    }

    fun setInjectDataKey(key: String?) {
        injectDataKey = key
    }

    fun setHMRenderListener(listener: CAHummerRenderListener?) {
        renderListener = listener
    }

    fun setData(card: CACasperCardModel?) {
        cardModel = card
    }

    fun render() {
        val hmContext = HummerContext(context, CASPER_HUMMER_CONFIG_NAMESPACE)
        hummerContext = hmContext
        BuiltinModules.register(hmContext)
        localBridge?.let { hmContext.hundredfiftyfournfcehi(it) }
        val key = injectDataKey
        // Injection needs a non-empty key. A card without data still sets the global, to null.
        if (!key.isNullOrEmpty()) hmContext.setGlobal(key, cardModel?.data)
        val page = try {
            hmContext.render(cardModel?.template, cardModel?.cardId)
        } catch (e: Exception) {
            // A template failure goes to renderFailed; jsPage keeps its old value and
            // renderSuccess is not called.
            renderListener?.renderFailed(e)
            return
        }
        jsPage = page
        renderListener?.renderSuccess(hmContext, page)
    }

    fun fireEvent(type: CAHummerEventType, methodName: String, params: Map<String, Any>?) {
        // Null params go out as an empty map. Before render or after destroy, nothing is sent.
        hummerContext?.dispatchEvent(type.name, methodName, params ?: emptyMap<String, Any>())
    }

    fun destroy() {
        hummerContext?.destroy()
        hummerContext = null
        jsPage = null
        removeAllViews()
    }
}
