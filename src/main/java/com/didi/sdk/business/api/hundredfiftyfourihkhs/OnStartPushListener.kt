/*
 * A service interface with a single callback that receives an isOffline flag when push starts.
 */
package com.didi.sdk.business.api.hundredfiftyfourihkhs

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
