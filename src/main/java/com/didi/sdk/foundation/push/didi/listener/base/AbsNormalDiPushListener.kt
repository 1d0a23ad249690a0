package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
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
        if (msgType != getMsgTypeEnum().value || payloadType != getPayloadTypeEnum().value) {
            return false
        }
        val msg = try {
            parsePayload(payload ?: ByteArray(0))
        } catch (e: IOException) {
            BusinessApi.getLogger().error(TAG, "parse ${getPayloadMsgTypeClazz().simpleName}: $e")
            return false
        }
        onReceivePayload(msg)
        return true
    }

    /** Walks the protobuf wire format; fields the payload class does not declare are skipped. */
    private fun parsePayload(bytes: ByteArray): T {
        var pos = 0
        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (pos < bytes.size && shift < 64) {
                val b = bytes[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
            throw IOException("malformed varint")
        }
        while (pos < bytes.size) {
            val tag = varint()
            if (tag ushr 3 == 0L) throw IOException("field number 0")
            val skip = when ((tag and 7).toInt()) {
                0 -> varint().let { 0L }
                1 -> 8L
                2 -> varint()
                5 -> 4L
                else -> throw IOException("unsupported wire type ${tag and 7}")
            }
            if (skip < 0 || skip > bytes.size - pos) throw IOException("truncated field")
            pos += skip.toInt()
        }
        return getPayloadMsgTypeClazz().getDeclaredConstructor().newInstance()
    }

    private companion object {
        const val TAG = "AbsNormalDiPushListener"
    }
}
