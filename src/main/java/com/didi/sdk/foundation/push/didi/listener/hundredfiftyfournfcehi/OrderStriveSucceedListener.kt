/*
 * Binds an abstract push listener to pushes about a successful order grab by the driver. The three
 * identifying values are fixed in final overrides, so subclasses only handle the payload.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 监听司机抢单成功推送
 */
abstract class OrderStriveSucceedListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * The success payload type is the only thing separating this listener from the fail and
     * grabbed ones.
     */
    final override fun getPayloadTypeEnum(): PushMessageType =
            PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    /**
     * This class is the payload type paired with the success push.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> =
            OspreyOrderStriveSuccReq::class.java
}
