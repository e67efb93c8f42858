/*
 * Turns a JSON array or object into a compact text payload: the JSON is first packed to
 * MessagePack bytes by JsonToMsgPack, then deflated at best compression with the nowrap flag set,
 * and the compressed bytes are Base64-encoded. The deflater and streams come from the injected
 * factory, and each call builds its own, so calls share no state.
 */
package com.meltatec.client.android.sdk.backend.communication.messaging

import com.meltatec.client.android.sdk.wrappers.Base64
import com.meltatec.client.android.sdk.wrappers.DeflaterFactory
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import org.json.JSONArray
import org.json.JSONObject

class Compressor(
    private val base64: Base64,
    private val jsonToMsgPack: JsonToMsgPack,
    private val deflaterFactory: DeflaterFactory
) {
    fun compress(data: JSONArray): String {
        return deflateToBase64(jsonToMsgPack.toMsgPack(data))
    }

    fun compress(data: JSONObject): String {
        return deflateToBase64(jsonToMsgPack.toMsgPack(data))
    }

    private fun deflateToBase64(data: ByteArray): String {
        val byteArrayOutputStream = deflate(data)
        return base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
    }

    private fun deflate(data: ByteArray): ByteArrayOutputStream {
        val deflater = deflaterFactory.createDeflater(Deflater.BEST_COMPRESSION, true)

        val byteArrayOutputStream = deflaterFactory.createByteArrayOutputStream()

        val deflaterOutputStream = deflaterFactory.createDeflaterOutputStream(byteArrayOutputStream, deflater)

        deflaterOutputStream.write(data)
        // Closing finishes the deflate stream, so all compressed output is flushed into the byte
        // stream before it is read.
        deflaterOutputStream.close()

        // end releases the deflater's native resources once all output has been written.
        deflater.end()
        return byteArrayOutputStream
    }
}
