/*
 * Wraps one nullable access key, bound by Gson to the JSON key key, with equality and hashing
 * based on that value alone. Its text form places the key between two strings from the decode
 * helper. That helper copies a slice of a shared char table, then applies an optional flag-driven
 * unfold, a left rotation, an optional reversal and a downward shift, in that order.
 */
package br.com.daldadex.sdk.android.authcore.validation.model

import com.google.gson.annotations.SerializedName
import o.DecodeState5

data class BiometricsAccessKeyDTO(
    @SerializedName("key")
    val keyAccessValue: String? = null) {

    override fun toString(): String {
        return decode(false, intArrayOf(), byteArrayOf()).intern() +
                keyAccessValue +
                decode(true, intArrayOf(), byteArrayOf()).intern()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiometricsAccessKeyDTO) return false

        return keyAccessValue == other.keyAccessValue
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a null key hashes without
        // throwing.
        return keyAccessValue.hashCode()
    }

    companion object {
        private val encodedChars: CharArray = charArrayOf()

        // Decodes an obfuscated string from the shared char table: params are start, length, shift and rotation.
        private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // The lock guards DecodeState5.index, the counter shared by every loop below.
            synchronized(DecodeState5.lock) {
                // params needs at least four entries, and start + length must lie within
                // encodedChars, or the reads and the copy throw.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            // Each output char is twice the input minus the previous output, plus
                            // one when the flag is 1. For example, 'a' (97) with previous 0 and
                            // flag 1 gives 195.
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left: with length 5 and rotation 2, abcde becomes cdeab. A rotation
                // above length makes tail negative and the copy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val tail = length - rotation
                    System.arraycopy(copy, 0, chars, tail, rotation)
                    System.arraycopy(copy, rotation, chars, 0, tail)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Lowers every char by params[2], which is the same value as shift, so a shift of
                // 3 turns 'd' into 'a'.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
