/*
 * Serializes a CloudRequestInfo into one flat Gson JsonObject, with one property per request
 * attribute. Each property name is produced at runtime by decodeXor or decodeFeistel, whose
 * arguments are built from Android platform calls, and the name is interned before use. Scalars go
 * in through addProperty. The body is rendered to JSON text, while the collections are embedded as
 * trees through toJsonTree. Both decoders lock a shared state object and use its static fields as
 * scratch, so concurrent calls run one at a time.
 */
package br.com.daldadex.sdk.android.cloud.serializer

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequestInfo
import br.com.daldadex.sdk.android.cloud.utils.GSON
import br.com.daldadex.sdk.android.cloud.utils.isMock

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import crypto.CipherState2
import crypto.DecodeState2

/**
 * Holds no instance fields, so one adapter can be registered once and reused; all mutable state
 * lives in the decoders' shared state objects.
 */
class CloudRequestInfoAdapter : JsonSerializer<CloudRequestInfo> {

    /**
     * typeOfSrc and context are ignored, and nested values go through the GSON instance rather
     * than the supplied context.
     */
    override fun serialize(
        src: CloudRequestInfo,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val json = JsonObject().apply {
            addProperty(
                decodeFeistel(AndroidCharacter.getMirror('0').code - 36, intArrayOf()).intern(),
                src.responseType.toString()
            )
            // Only the sign of the volume matters, because the inline comparison maps it to 1, 0
            // or -1 before it shifts the table offset.
            val minVolume = AudioTrack.getMinVolume()
            addProperty(
                decodeXor(
                    13 - View.MeasureSpec.getSize(0),
                    3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 555).toChar()
                ).intern(),
                src.requestMethod.toString()
            )
            addProperty(
                decodeFeistel((ViewConfiguration.getEdgeSlop() shr 16) + 8, intArrayOf()).intern(),
                src.charonId.toString()
            )
            addProperty(
                decodeXor(
                    7 - ImageFormat.getBitsPerPixel(0),
                    16 - KeyEvent.normalizeMetaState(0),
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                ).intern(),
                src.dataPath.toString()
            )
            addProperty(
                decodeXor(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9,
                    24 - ((Process.getThreadPriority(0) + 20) shr 6),
                    ((Process.myTid() shr 22) + 45345).toChar()
                ).intern(),
                src.linksPath.toString()
            )
            // body is turned into JSON text first, so this property holds a string containing
            // JSON, not a nested object, and readers must parse it a second time; Gson renders a
            // null body as the text null.
            addProperty(
                decodeXor(
                    4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                ).intern(),
                GSON.toJson(src.body)
            )
            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            addProperty(
                decodeXor(
                    3 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                    37 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    View.getDefaultSize(0, 0).toChar()
                ).intern(),
                src.rel.toString()
            )
            val maxVolume = AudioTrack.getMaxVolume()
            addProperty(
                decodeXor(
                    17 - ExpandableListView.getPackedPositionGroup(0L),
                    39 - TextUtils.lastIndexOf("", '0', 0),
                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                ).intern(),
                src.isWrappedResponse
            )
            // The enum constant's name is what is sent, so renaming a constant changes the
            // serialized value.
            addProperty(
                decodeXor(
                    KeyEvent.keyCodeFromString("") + 14,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 57,
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 11790).toChar()
                ).intern(),
                src.connectionType.name
            )
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The cast selects the addProperty(String, Number) overload; elapsedRealtime is
            // likewise reduced to its sign through compareTo.
            addProperty(
                decodeXor(
                    Color.rgb(0, 0, 0) + 16777223,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 71,
                    (elapsedRealtime.compareTo(0L) - 1).toChar()
                ).intern(),
                src.retries as Number
            )
            val elapsedCpuTime = Process.getElapsedCpuTime()
            addProperty(
                decodeXor(
                    14 - elapsedCpuTime.compareTo(0L),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 78,
                    KeyEvent.normalizeMetaState(0).toChar()
                ).intern(),
                src.isFormEncoded
            )
            addProperty(
                decodeXor(
                    9 - ImageFormat.getBitsPerPixel(0),
                    91 - Color.green(0),
                    (47089 - View.resolveSize(0, 0)).toChar()
                ).intern(),
                src.requestUrl
            )
            // Unlike body, these collections use add with a JsonElement, so they stay nested
            // objects or arrays in the output.
            add(
                decodeXor(
                    ExpandableListView.getPackedPositionChild(0L) + 17,
                    ((Process.getThreadPriority(0) + 20) shr 6) + 101,
                    (Color.green(0) + 46810).toChar()
                ).intern(),
                GSON.toJsonTree(src.encryptedHeaders)
            )
            add(
                decodeFeistel(Color.rgb(0, 0, 0) + 16777223, intArrayOf()).intern(),
                GSON.toJsonTree(src.headers)
            )
            add(
                decodeFeistel(Color.alpha(0) + 7, intArrayOf()).intern(),
                GSON.toJsonTree(src.queries)
            )
            add(
                decodeFeistel(Color.rgb(0, 0, 0) + 16777221, intArrayOf()).intern(),
                GSON.toJsonTree(src.paths)
            )
            add(
                decodeFeistel(5 - TextUtils.indexOf("", '0', 0), intArrayOf()).intern(),
                GSON.toJsonTree(src.fields)
            )
            val complexValue = TypedValue.complexToFloat(0)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The isMock() result becomes a JSON primitive through toJsonTree rather than through
            // addProperty.
            add(
                decodeXor(
                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                    117 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                    (zoomControlsTimeout.compareTo(0L) + 34015).toChar()
                ).intern(),
                GSON.toJsonTree(src.isMock())
            )
        }

        return json
    }

    companion object {
        /**
         * Source table for decodeXor, read from index offset up to offset plus length minus one;
         * that range must exist or the read throws ArrayIndexOutOfBoundsException.
         */
        private val xorData = charArrayOf()
        /**
         * Multiplied by each character's position, so the mask changes from one position to the
         * next.
         */
        private val xorKey = -1684337700684195093L
        /**
         * Key schedule for decodeFeistel, which reads indices 0 to 17, so it needs at least 18
         * entries.
         */
        private val roundKeys = intArrayOf()

        // Decodes an obfuscated key by xoring the stored characters with a position-dependent key.
        private fun decodeXor(length: Int, offset: Int, key: Char): String {
            // The loop counter is the static CipherState2.index, and without this lock two threads
            // would overwrite each other's position.
            synchronized(CipherState2.lock) {
                val chars = CharArray(length)
                CipherState2.index = 0
                while (CipherState2.index < length) {
                    // Each output char is tableChar xor (i * xorKey) xor key, truncated to 16
                    // bits; at i = 0 the position term is 0, so the first char is just the table
                    // char xor key.
                    chars[CipherState2.index] = (xorData[CipherState2.index + offset].code.toLong() xor
                            (CipherState2.index * xorKey) xor key.code.toLong()).toInt().toChar()
                    CipherState2.index++
                }
                return String(chars)
            }
        }

        // Decodes an obfuscated key with a 16-round Feistel cipher over pairs of ints.
        private fun decodeFeistel(length: Int, data: IntArray): String {
            // DecodeState2's index, left and right are shared statics, so the whole decode must
            // hold this lock.
            synchronized(DecodeState2.lock) {
                val block = CharArray(4)
                // Each pair of ints yields four chars, so capacity is twice data.size; data needs
                // an even length because index + 1 is read.
                val targetBuffer = CharArray(data.size shl 1)
                // Working on a copy means whatever reverseKeys does to it leaves roundKeys itself
                // untouched; reverseKeys is called once before the rounds and again after each
                // block.
                val keys = roundKeys.clone()
                DecodeState2.index = 0
                while (DecodeState2.index < data.size) {
                    // Splitting each int into high and low chars and then joining them gives back
                    // the same int; left comes from data[i] and right from data[i + 1].
                    block[0] = (data[DecodeState2.index] shr 16).toChar()
                    block[1] = data[DecodeState2.index].toChar()
                    block[2] = (data[DecodeState2.index + 1] shr 16).toChar()
                    block[3] = data[DecodeState2.index + 1].toChar()
                    DecodeState2.left = (block[0].code shl 16) + block[1].code
                    DecodeState2.right = (block[2].code shl 16) + block[3].code
                    DecodeState2.reverseKeys(keys)
                    // In each of the 16 rounds, left is xored with that round's key, right absorbs
                    // roundFunction(left), and the halves swap.
                    for (round in 0 until 16) {
                        DecodeState2.left = DecodeState2.left xor keys[round]
                        DecodeState2.right = DecodeState2.roundFunction(DecodeState2.left) xor DecodeState2.right
                        val swap = DecodeState2.left
                        DecodeState2.left = DecodeState2.right
                        DecodeState2.right = swap
                    }
                    // This extra swap cancels the last round's swap, and then keys[16] and
                    // keys[17] are xored into the two halves.
                    val swap = DecodeState2.left
                    DecodeState2.left = DecodeState2.right
                    DecodeState2.right = swap
                    DecodeState2.right = swap xor keys[16]
                    DecodeState2.left = DecodeState2.left xor keys[17]
                    // ushr keeps the high half unsigned, so a negative int still gives a clean
                    // 16-bit char.
                    block[0] = (DecodeState2.left ushr 16).toChar()
                    block[1] = DecodeState2.left.toChar()
                    block[2] = (DecodeState2.right ushr 16).toChar()
                    block[3] = DecodeState2.right.toChar()
                    DecodeState2.reverseKeys(keys)
                    // Block i lands at char offset 2 * i, and index advances by 2, so the four
                    // chars of consecutive pairs sit back to back.
                    targetBuffer[DecodeState2.index shl 1] = block[0]
                    targetBuffer[(DecodeState2.index shl 1) + 1] = block[1]
                    targetBuffer[(DecodeState2.index shl 1) + 2] = block[2]
                    targetBuffer[(DecodeState2.index shl 1) + 3] = block[3]
                    DecodeState2.index += 2
                }
                // length trims the result and must not exceed twice data.size, or the String
                // constructor throws.
                return String(targetBuffer, 0, length)
            }
        }
    }
}
