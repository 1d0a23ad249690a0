/*
 * Binds an abstract push listener to pushes about a failed order grab. Final overrides fix the
 * message type, payload type and payload class, and subclasses cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听抢单失败推送
 */
abstract class OrderStriveFailListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * This payload type selects the grab-failed push from others sharing the same outer message
     * type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType =
            PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * The payload class must match the payload type above.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> =
            OspreyOrderStriveFailReq::class.java
}
