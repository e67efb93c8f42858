/*
 * Holds the feature-toggle payload that Gson fills from the JSON "data" field, and builds its text
 * form by putting the payload between two strings restored from a shared character table. The
 * decoder copies a slice of that table, then undoes, in a fixed order, a running difference, a
 * rotation, a reversal and a per-character shift.
 */
package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import com.google.gson.annotations.SerializedName

import o.DecodeState5

/**
 * [BioFeatureTogglesResponse] is a Data Transfer Object (DTO) for the feature toggles response.
 *
 * @property featureToggleData The `data` object of the response.
 */
data class BioFeatureTogglesResponse(
    @SerializedName("data")
    val featureToggleData: FeatureToggleData
) {
    override fun toString(): String {
        return decode(false, intArrayOf(), byteArrayOf()).intern() + featureToggleData + decode(false, intArrayOf(), byteArrayOf()).intern()
    }

    private companion object {
        private val encodedChars = charArrayOf()

        /** Decodes an obfuscated string literal from [encodedChars] using the shared [DecodeState5] state. */
        private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // The lock guards DecodeState5.index, which lives outside this method and serves as
            // the loop counter in every pass below.
            synchronized(DecodeState5.lock) {
                // The params array holds offset, length, shift and rotation in that order, and
                // length characters are copied starting at offset.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                val source = encodedChars
                var result = CharArray(length)
                System.arraycopy(source, offset, result, 0, length)
                if (flags != null) {
                    val unfolded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output char is twice the stored char minus the previous output
                        // char, plus one when the flag is 1. For example, stored 65 after a
                        // previous 100 gives 30, or 31 with flag 1.
                        if (flags[DecodeState5.index].toInt() == 1) {
                            unfolded[DecodeState5.index] = ((result[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            unfolded[DecodeState5.index] = ((result[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = unfolded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    result = unfolded
                }
                // This rotates left by rotation. With length 5 and rotation 2, "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, result, rest, rotation)
                    System.arraycopy(copy, rotation, result, 0, rest)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = result[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    result = reversed
                }
                // The shift subtracts params[2] from every char and runs last, after any reversal.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        result[DecodeState5.index] = (result[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(result)
            }
        }
    }
}
