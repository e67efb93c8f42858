/*
 * Converts org.json trees into MessagePack bytes by walking them recursively. The two entry
 * methods each open a buffer packer, pack one root, close it and return its bytes, while
 * packArray, packObject and packValue call each other for nested arrays, objects and scalars. Only
 * Int, String, Long, Double and Boolean scalars are accepted, and any other value makes packValue
 * throw IOException.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.wrappers.MessagePackFactory
import java.io.IOException
import org.json.JSONArray
import org.json.JSONObject
import org.msgpack.core.MessageBufferPacker

class JsonToMsgPack(private val messagePackFactory: MessagePackFactory) {

    fun toMsgPack(value: JSONArray): ByteArray {
        val packer = messagePackFactory.newBufferPacker()
        packArray(packer, value)
        packer.close()
        return packer.toByteArray()
    }

    fun toMsgPack(data: JSONObject): ByteArray {
        val packer = messagePackFactory.newBufferPacker()
        packObject(packer, data)
        packer.close()
        return packer.toByteArray()
    }

    fun packArray(packer: MessageBufferPacker, array: JSONArray) {
        // The header count comes from length() and every index is then written, so the element
        // count matches the header.
        packer.packArrayHeader(array.length())
        for (i in 0 until array.length()) {
            when (val value = array.opt(i)) {
                is JSONObject -> packObject(packer, value)
                is JSONArray -> packArray(packer, value)
                // A Java null element is written as MessagePack nil, while JSONObject.NULL is a
                // separate object and reaches packValue.
                null -> packer.packNil()
                else -> packValue(packer, value)
            }
        }
    }

    fun packObject(packer: MessageBufferPacker, jsonObject: JSONObject) {
        // Each key below writes exactly one key and one value, so the number of pairs matches this
        // header.
        packer.packMapHeader(jsonObject.length())
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next() as String

            packer.packString(key)

            // get never returns null, so unlike packArray there is no nil case, and
            // JSONObject.NULL falls through to packValue.
            when (val value = jsonObject.get(key)) {
                is JSONArray -> packArray(packer, value)
                is JSONObject -> packObject(packer, value)
                else -> packValue(packer, value)
            }
        }
    }

    /**
     * Dispatch is on the runtime type, so a Float or Short value, for example, matches no branch
     * and raises IOException naming its class.
     */
    fun packValue(packer: MessageBufferPacker, value: Any) {
        when (value) {
            is Int -> packer.packInt(value)
            is String -> packer.packString(value)
            is Long -> packer.packLong(value)
            is Double -> packer.packDouble(value)
            is Boolean -> packer.packBoolean(value)
            else -> throw IOException("Invalid packing value of type " + value.javaClass.name)
        }
    }
}
