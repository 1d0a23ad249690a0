/*
 * Adapts the Hummer JS engine to the Casper render-engine protocol. The setup methods store the
 * config, context, local bridge and delegate, and renderView copies them into each new
 * CAHummerView. setupConfig and setupContext must run before renderView, because the lateinit
 * fields throw if they are read unset. renderView suspends until the view's render listener
 * reports success or failure. The event methods forward calls to the view, tagged Page, Global or
 * Root.
 */
package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.CAUtil
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.util.CAViewUtil
import com.didi.casper.hummermodule.protocol.CAHummerRenderListener
import com.didi.hummer.Hummer
import com.didi.hummer.HummerConfig
import com.didi.hummer.context.HummerContext
import com.didi.hummer.core.engine.JSValue
import com.didi.hummer.trace.HummerTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CAHummerRenderEngine : CARenderEngineProtocol {
    private lateinit var context: Context
    private lateinit var casperManagerConfig: CACasperManagerConfig
    private var localBridge: CALocalBridgeProtocol? = null
    private var casperDelegate: CACasperManagerDelegate? = null

    override fun setupConfig(config: CACasperManagerConfig) {
        casperManagerConfig = config
    }

    override fun setupContext(context: Context) {
        this.context = context
    }

    override fun setupLocalBridge(caLocalBridge: CALocalBridgeProtocol?) {
        this.localBridge = caLocalBridge
    }

    override fun setDelegate(delegate: CACasperManagerDelegate?) {
        this.casperDelegate = delegate
    }

    /**
     * Hummer.init runs later on the main dispatcher, not inside the constructor. It is skipped
     * entirely if no application exists when the engine is constructed.
     */
    init {
        // Initialize the Hummer SDK once an application is available
        if (CAUtil.getApplication() != null) {
            GlobalScope.launch(Dispatchers.Main) {
                val config = HummerConfig.Builder()
                    .setTracker(HummerTracker(CASPER_MODULE_NAME, CASPER_MODULE_VERSION))
                    .setNamespace(CASPER_HUMMER_CONFIG_NAMESPACE)
                    .build()
                Hummer.init(CAUtil.getApplication(), config)
            }
        }
    }

    override suspend fun renderView(cardModel: CACasperCardModel?): Result<View> {
        // The caller stays suspended until one of the two listener callbacks resumes the
        // continuation.
        return suspendCancellableCoroutine { continuation ->

            val hmView = CAHummerView(context)
            hmView.setCaLocalBridge(localBridge)
            hmView.setCasperDelegate(casperDelegate)
            hmView.setInjectDataKey(casperManagerConfig.injectDataKey)
            hmView.setHMRenderListener(object : CAHummerRenderListener {
                override fun renderSuccess(hummerContext: HummerContext?, jsValue: JSValue?) {
                    // Before the caller receives the view, it is attached and sent onViewDidLoad.
                    // runCatching swallows any exception from these steps, including the
                    // IllegalStateException a second resume would raise.
                    runCatching {
                        CAViewUtil.attachRoot(hmView, "")
                        hmView.fireEvent(CAHummerEventType.Global, "onViewDidLoad", emptyMap<String,Any>())
                        continuation.resume(Result.success(hmView))
                    }
                }
                override fun renderFailed(e: Exception?) {
                    CALogger.printError(e)
                    kotlin.runCatching {
                        // A null exception is replaced with a generic Throwable, so the returned
                        // failure always carries a cause.
                        continuation.resume(Result.failure(e ?: Throwable("render error: sdk render exception")))
                    }
                }
            })
            // The listener is registered before setData and render, so it is in place even if
            // render reports back synchronously.
            hmView.setData(cardModel)
            hmView.render()
        }
    }

    /**
     * Views that are not CAHummerView are ignored here and in every event method below.
     */
    override fun destoryRenderView(view: View?) {
        (view as? CAHummerView)?.destroy()
    }

    /**
     * The ref argument is not used, and page events go to the view with only the method name and
     * params.
     */
    override fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any>?) {
        (view as? CAHummerView)?.fireEvent(CAHummerEventType.Page, methodName, params)
    }

    override fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any>?) {
        // The protocol's default behaviour runs first, then the event is sent to the view as a
        // Global event.
        super.fireGlobalEvent(view, methodName, params)
        (view as? CAHummerView)?.fireEvent(CAHummerEventType.Global, methodName, params)
    }

    override fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any>?) {
        super.fireRootEvent(view, methodName, params)
        (view as? CAHummerView)?.fireEvent(CAHummerEventType.Root, methodName, params)
    }
}
