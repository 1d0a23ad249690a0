/*
 * Marks a service interface for a handler that reads raw string messages (possibly null) of the
 * one type getTargetMsgType returns.
 */
package com.didi.sdk.business.api.hundredfiftyfourihkhs

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommonDiPushListener {
    /**
     * handle current type of msg
     */
    @Throws(Throwable::class)
    fun onReceived(msg: String?)

    fun getTargetMsgType(): Int
}
