/*
 * Checks how each push listener subclass filters incoming messages. A listener claims a message
 * and returns true only when the message type is the app-push type and the payload type equals its
 * own enum. It then parses the bytes into its protobuf request class and passes the result to
 * onReceivePayload. A different message type or bytes that fail to parse return false and deliver
 * nothing. Null bytes are still claimed and delivered.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi.DriverNewOrderComingListener
import com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi.DriverOrderCancelledListener
import com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi.OrderStriveFailListener
import com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi.OrderStriveSucceedListener
import com.didi.sdk.foundation.push.didi.listener.hundredfiftyfournfcehi.OrderStrivedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push channel hands each message to every listener, as (message type, payload type, bytes). */
@RunWith(RobolectricTestRunner::class)
class AbsNormalDiPushListenerTest {
    /**
     * Records payloads in delivery order. The class-order check below therefore also requires
     * PushMessageType.values() to list the types in the same order as these listeners.
     */
    private val got = mutableListOf<Any>()
    private val listeners = listOf<AbsNormalDiPushListener<*>>(
        object : DriverNewOrderComingListener() {
            override fun onReceivePayload(payload: DriverNewOrderComingReq) { got.add(payload) }
        },
        object : DriverOrderCancelledListener() {
            override fun onReceivePayload(payload: DriverOrderCancelledReq) { got.add(payload) }
        },
        object : OrderStriveSucceedListener() {
            override fun onReceivePayload(payload: OspreyOrderStriveSuccReq) { got.add(payload) }
        },
        object : OrderStriveFailListener() {
            override fun onReceivePayload(payload: OspreyOrderStriveFailReq) { got.add(payload) }
        },
        object : OrderStrivedListener() {
            override fun onReceivePayload(payload: OspreyOrderStrivedReq) { got.add(payload) }
        }
    )
    /**
     * The only message type the listeners accept. The second test uses this value plus one as a
     * type they must reject.
     */
    private val appPush = MsgType.kMsgTypeAppPushMessageReq.value
    // field 1: varint 150; field 2: bytes "ab"
    private val payload = byteArrayOf(0x08, 0x96.toByte(), 0x01, 0x12, 0x02, 'a'.code.toByte(), 'b'.code.toByte())

    @Test
    fun eachListenerTakesOnlyItsOwnPayload() {
        for (type in PushMessageType.values()) {
            // Comparing against listOf(type) fails both when no listener claims the type and when
            // more than one does.
            val takers = listeners.filter { it.onPushMessage(appPush, type.value, payload) }
            assertEquals(listOf(type), takers.map { it.getPayloadTypeEnum() })
        }
        assertEquals(
            listOf(DriverNewOrderComingReq::class.java, DriverOrderCancelledReq::class.java,
                OspreyOrderStriveSuccReq::class.java, OspreyOrderStriveFailReq::class.java,
                OspreyOrderStrivedReq::class.java),
            got.map { it.javaClass })
    }

    @Test
    fun otherMessageTypeAndBrokenPayloadAreIgnored() {
        val newOrder = listeners[0]
        val type = PushMessageType.kPushMessageTypeDriverNewOrderComingReq.value
        // A message type one above the accepted value must be rejected even though the payload
        // type matches.
        assertFalse(newOrder.onPushMessage(appPush + 1, type, payload))
        // Bytes that fail to parse make the listener return false and deliver nothing, as the
        // empty got list confirms.
        assertFalse(newOrder.onPushMessage(appPush, type, byteArrayOf(0x12, 0x05, 'a'.code.toByte())))
        assertFalse(newOrder.onPushMessage(appPush, type, byteArrayOf(0x0b)))
        assertTrue(got.isEmpty())
        // Null bytes are claimed and one payload is delivered, unlike the malformed arrays above.
        assertTrue(newOrder.onPushMessage(appPush, type, null))
        assertEquals(1, got.size)
    }
}
