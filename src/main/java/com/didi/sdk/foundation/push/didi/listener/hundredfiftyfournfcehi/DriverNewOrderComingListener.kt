/*
 * Ties an abstract push listener to new-order pushes for drivers. It fixes the message type,
 * payload type and payload class in final overrides, so subclasses supply only the handling.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听司机新订单推送
 */
abstract class DriverNewOrderComingListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * This payload type must match the class returned below.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> = DriverNewOrderComingReq::class.java
}
