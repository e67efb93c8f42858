/*
 * Builds a printable multi-line address from a TrackingAddress by joining its fields with
 * separator strings produced by decryptString. decryptString slices a shared character table and
 * transforms the slice under DecodeState5.lock.
 */
package com.daldadex.iti.features.creditcard.domain.extensions

import com.daldadex.iti.core.extensions.formatZipCode
import com.daldadex.iti.features.creditcard.data.model.TrackingAddress
import decoding.DecodeState5

fun TrackingAddress.formatAddress(): String {
    // Computed once and reused between several fields, so the same separator appears at each of
    // those places.
    val line1 = decryptString(true, intArrayOf(), byteArrayOf()).intern()
    // The pieces already carry their own separators and "\n" line breaks, so they are joined with
    // an empty delimiter. The zip code is formatted by formatZipCode before joining.
    return listOf(
        this.address,
        decryptString(false, intArrayOf(), byteArrayOf()).intern(),
        line1,
        this.number,
        "\n",
        this.complementaryAddress,
        line1,
        decryptString(false, intArrayOf(), byteArrayOf()).intern(),
        line1,
        this.neighborhood,
        "\n",
        this.city,
        decryptString(false, intArrayOf(), byteArrayOf()).intern(),
        line1,
        this.state,
        line1,
        decryptString(false, intArrayOf(), byteArrayOf()).intern(),
        line1,
        this.zipCode.formatZipCode()
    ).joinToString("")
}

/**
 * Shared character table that decryptString copies a slice from, using the start and length in
 * params.
 */
private var decryptChars: CharArray = CharArray(0)

// Decodes a string stored in the shared character table.
private fun decryptString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
    // The whole decode runs under DecodeState5.lock because the loop counter DecodeState5.index is
    // shared state, not a local.
    synchronized(DecodeState5.lock) {
        val start = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = CharArray(length)
        System.arraycopy(decryptChars, start, chars, 0, length)
        // Each output char is twice the stored code, plus the flag bit, minus the previous output
        // char. Example: stored 50, bit 1, previous 0 gives 101; then stored 60, bit 0, previous
        // 101 gives 19.
        if (bits != null) {
            val decoded = CharArray(length)
            DecodeState5.index = 0
            var previous = '\u0000'
            while (DecodeState5.index < length) {
                if (bits[DecodeState5.index] == 1.toByte()) {
                    decoded[DecodeState5.index] =
                        ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                } else {
                    decoded[DecodeState5.index] =
                        ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                }
                previous = decoded[DecodeState5.index]
                DecodeState5.index++
            }
            chars = decoded
        }
        // Rotates left by rotation positions. Example: length 5, rotation 2, "abcde" gives tail 3,
        // so the result is "cdeab".
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val tail = length - rotation
            System.arraycopy(copy, 0, chars, tail, rotation)
            System.arraycopy(copy, rotation, chars, 0, tail)
        }
        // Reversal runs after the rotation, so the order of these steps changes the result.
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                DecodeState5.index++
            }
            chars = reversed
        }
        // Subtracts shift from every char code as the last step, after any reversal.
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
