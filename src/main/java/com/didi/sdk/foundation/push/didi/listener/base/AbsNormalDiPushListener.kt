/*
 * Base for push listeners. A subclass names the message number, the payload number and the payload
 * class, and onPushMessage filters, parses and dispatches.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.google.protobuf.CodedInputStream
import java.io.IOException

/**
 * Takes the messages of one message type and payload type off the push channel and hands each
 * payload, parsed from protobuf into [getPayloadMsgTypeClazz], to [onReceivePayload].
 */
abstract class AbsNormalDiPushListener<T : Any> {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceivePayload(payload: T)

    /** Called by the push channel for each message; returns whether this listener took it. */
    fun onPushMessage(msgType: Int, payloadType: Int, payload: ByteArray?): Boolean {
        // Both numbers must match. Any other message is left untouched and reported as not taken.
        if (msgType != getMsgTypeEnum().value || payloadType != getPayloadTypeEnum().value) {
            return false
        }
        val msg = try {
            // A null payload is read as empty, which parses to a fresh instance with no field
            // read.
            parsePayload(payload ?: ByteArray(0))
        } catch (e: IOException) {
            BusinessApi.getLogger().error(TAG, "parse ${getPayloadMsgTypeClazz().simpleName}: $e")
            // A parse failure is logged and reported as not taken, so onReceivePayload is never
            // called for that message.
            return false
        }
        onReceivePayload(msg)
        return true
    }

    /** Reads the protobuf message; fields the payload class does not declare are skipped. */
    private fun parsePayload(bytes: ByteArray): T {
        val input = CodedInputStream.newInstance(bytes)
        while (true) {
            val tag = input.readTag()
            // Tag 0 marks the end of input. skipField returns false on an end-group tag, which
            // also stops the loop.
            if (tag == 0 || !input.skipField(tag)) break
        }
        return getPayloadMsgTypeClazz().getDeclaredConstructor().newInstance()
    }

    private companion object {
        const val TAG = "AbsNormalDiPushListener"
    }
}
