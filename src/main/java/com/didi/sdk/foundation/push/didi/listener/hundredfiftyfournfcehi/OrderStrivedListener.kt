/*
 * Binds an abstract push listener to pushes saying an order has been grabbed. It fixes the message
 * type, payload type and payload class in final overrides that subclasses cannot change.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听订单被抢推送
 */
abstract class OrderStrivedListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * This payload type is kept distinct from the success and fail grab pushes.
     */
    final override fun getPayloadTypeEnum(): PushMessageType =
            PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * The payload class must agree with the payload type above.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> =
            OspreyOrderStrivedReq::class.java
}
