/*
 * A typed counterpart that receives DmcMsg<T> and can claim several message types through
 * getTargetMsgTypes; onReceived may throw.
 */
package com.didi.sdk.business.api.hundredfiftyfourihkhs

import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface DmcDiPushListener<T> {
    /**
     * handle current type of msg
     */
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)

    fun getTargetMsgTypes(): IntArray
}
