/*
 * Serializes an OkHttp Request into a flat Gson JsonObject holding the body text, the URL string,
 * the method and a headers tree. Each property name comes from decodeMwc and is interned. The body
 * is read to a UTF-8 string before the object is built. decodeMwc locks CipherState and runs a
 * four-slot multiply-with-carry generator, whose output is xored into the data characters.
 */
package br.com.daldadex.sdk.android.cloud.serializer

import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.sdk.android.cloud.utils.GSON
import br.com.daldadex.sdk.android.cloud.utils.readUtf8

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import crypto.CipherState

import okhttp3.Request

class RequestAdapter : JsonSerializer<Request> {

    override fun serialize(
        src: Request,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A request without a body yields an empty string, so the body property is always present
        // as a string and never null.
        val body = src.body?.readUtf8() ?: ""

        val json = JsonObject().apply {
            addProperty(
                decodeMwc(
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 38670).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    ViewConfiguration.getTapTimeout() shr 16
                ).intern(),
                body
            )
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val uptimeMillis = SystemClock.uptimeMillis()
            addProperty(
                decodeMwc(
                    (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    1 - uptimeMillis.compareTo(0L)
                ).intern(),
                src.url.toString()
            )
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            addProperty(
                decodeMwc(
                    (52626 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    -690751051 - Process.getGidForName("")
                ).intern(),
                src.method
            )
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            add(
                decodeMwc(
                    (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                    charArrayOf(), charArrayOf(), charArrayOf(),
                    packedPositionForChild.compareTo(0L) + 1640054055
                ).intern(),
                GSON.toJsonTree(src.headers)
            )
        }

        return json
    }

    companion object {
        /**
         * charKey, intKey and longKey are xored into every character decodeMwc outputs.
         */
        private val charKey = '\u0695'
        private val intKey = 0
        private val longKey = 0L

        // Decodes an obfuscated key with a multiply-with-carry keystream.
        private fun decodeMwc(
            seed: Char,
            state: CharArray,
            carry: CharArray,
            data: CharArray,
            shift: Int
        ): String {
            // CipherState.index and CipherState.temp are shared statics, so the lock keeps
            // concurrent decodes from corrupting each other.
            synchronized(CipherState.lock) {
                // Both arrays are cloned so the caller's arrays are not changed. The seed is mixed
                // into values[0] and the shift is added to carries[2]; the i % 4 indexing means
                // state and carry each need at least four entries.
                val values = state.clone()
                val carries = carry.clone()
                values[0] = (seed.code xor values[0].code).toChar()
                carries[2] = (carries[2].code + shift.toChar().code).toChar()
                val length = data.size
                val targetBuffer = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val next = (CipherState.index + 2) % 4
                    val slot = (CipherState.index + 3) % 4
                    // The new value is (values[i % 4] * 32718 + carries[(i + 2) % 4]) mod 65535,
                    // and the carry is computed from the old values[slot] before it is replaced.
                    // For example, a value of 2 with a carry of 1 gives 65437, so the new value is
                    // 65437 and the new carry is 0.
                    CipherState.temp = ((values[CipherState.index % 4].code * 32718 + carries[next].code) % 65535).toChar()
                    carries[slot] = ((values[slot].code * 32718 + carries[next].code) / 65535).toChar()
                    values[slot] = CipherState.temp
                    // The freshly stored value is xored with the data character and the three
                    // constants, then truncated to a 16-bit char.
                    targetBuffer[CipherState.index] = (values[slot].code.toLong() xor
                            data[CipherState.index].code.toLong() xor longKey xor
                            intKey.toLong() xor charKey.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(targetBuffer)
            }
        }
    }

}
