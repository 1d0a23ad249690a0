/*
 * Ties an abstract push listener to pushes that cancel a driver's order. Its three final overrides
 * fix the message type, payload type and payload class, leaving subclasses to add only the
 * handling.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听司机订单被取消推送
 */
abstract class DriverOrderCancelledListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    /**
     * The outer message type is the same generic app push as the other listeners here.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> = DriverOrderCancelledReq::class.java

}
