package br.com.daldadex.sdk.android.cloud.utils

import android.util.Base64
import com.google.gson.JsonElement
import crypto.DecodeState5
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The [String] type extra formatting methods.
 */

/**
 * Removes any trailing slashes from [String].
 */
fun String.removeEndSlashes() = this.trimEnd { it in decryptString(
    reverse = false, ints = intArrayOf(), bytes = byteArrayOf()
) }

/**
 * Converts a [String] to a [Base64] encoded [String].
 */
fun String.encodeToBase64(): String = Base64.encodeToString(toByteArray(), Base64.NO_WRAP)

/**
 * Converts a [Base64] encoded [String] to a decoded [String].
 */
fun String.decodeFromBase64(): String = String(Base64.decode(this, Base64.NO_WRAP))

/**
 * Parses a JSON [String] into a [JsonElement], or returns null when it is null or empty.
 */
fun String?.toJsonElement(): JsonElement? {
    return if (this.isNullOrEmpty()) null
    else this.let { GSON.fromJson(it.trim(), JsonElement::class.java) }
}

/**
 * Converts a [JSON] [String] to path query response.
 */
@Suppress("DoubleNegation")
fun String?.extractFromPath(path: String): String? {
    val json = this.toJsonElement() ?: return null
    return if (path.isEmpty()) json.toString()
    else json.getByPath(path).toString()
}

// Decodes the module's encoded strings
private var encodedChars: CharArray = charArrayOf()
private fun decryptString(reverse: Boolean, ints: IntArray, bytes: ByteArray?): String =
    synchronized(DecodeState5.lock) {
        val start = ints[0]
        val length = ints[1]
        val offset = ints[2]
        val shift = ints[3]
        var result: CharArray = CharArray(length)
        System.arraycopy(encodedChars, start, result, 0, length)
        if (bytes != null) {
            var decryptedChars = CharArray(length)
            var prevChar: Char = 0.toChar()
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                if (bytes[DecodeState5.index].toInt() == 1) decryptedChars[DecodeState5.index] =
                    (((result[DecodeState5.index].code shl 0x1) + 0x1)
                            .minus(prevChar.code)).toChar()
                else decryptedChars[DecodeState5.index] =
                    (((result[DecodeState5.index].code shl 0x1)).minus(prevChar.code)).toChar()
                prevChar = decryptedChars[DecodeState5.index]
                DecodeState5.index++
            }
            result = decryptedChars
        }
        if (shift > 0) {
            val shifted = CharArray(length)
            System.arraycopy(result, 0, shifted, 0, length)
            System.arraycopy(shifted, 0, result, length - shift, shift)
            System.arraycopy(shifted, shift, result, 0, length - shift)
        }
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                reversed[DecodeState5.index] = result[length - 1 - DecodeState5.index]
                DecodeState5.index++
            }
            result = reversed
        }
        if (offset > 0) {
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                result[DecodeState5.index] = (result[DecodeState5.index].code - offset).toChar()
                DecodeState5.index++
            }
        }
        String(result)
    }

/**
 * The [String] as a JSON request body.
 */
fun String.toBody(): RequestBody = toRequestBody(APPLICATION_HEADER.toMediaType())
