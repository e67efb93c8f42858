/*
 * Supplies a default trackScreenView that builds an AdobeTracker state from a one-element list of
 * decoded strings. It then tracks a second decoded string with that state. Both strings come from
 * decodeString, which copies a slice of encodedChars and transforms it under DecodeState5.lock,
 * using DecodeState5.index as its loop counter.
 */
package br.com.daldadex.it.features.transfer.info

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import o.DecodeState5

interface TransferInfoAdobeTracker {

    /**
     * Implementers such as TransferInfoActivity inherit this body and call it without overriding
     * it.
     */
    fun trackScreenView() {
        val state = AdobeTracker
            .buildState(listOf(decodeString(false, intArrayOf(), byteArrayOf()).intern()))
        AdobeTracker
            .track(decodeString(false, intArrayOf(), byteArrayOf()).intern(), state)
    }

    companion object
}

private val encodedChars = charArrayOf()

// Rebuilds a string from a slice of the encoded table: differential bit decoding,
// rotation, optional reversal and a final shift.
private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
    // The lock is needed because DecodeState5.index is a single shared counter, so concurrent
    // calls would otherwise advance each other's loops.
    return synchronized(DecodeState5.lock) {
        // params must hold at least four entries, in the order offset, length, shift, rotation.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        val source = encodedChars
        var chars = CharArray(length)
        System.arraycopy(source, offset, chars, 0, length)
        if (bits != null) {
            val decoded = CharArray(length)
            DecodeState5.index = 0
            var previous = '\u0000'
            // Each output char is twice the input code, plus the bit, minus the previous output
            // char. For example, input 65 with bit 1 after a previous output of 0 gives 131.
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
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            // This rotates left by rotation. With length 5 and rotation 2, "abcde" becomes
            // "cdeab".
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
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
        if (shift > 0) {
            DecodeState5.index = 0
            while (DecodeState5.index < length) {
                // params[2] is the same value as shift.
                chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                DecodeState5.index++
            }
        }
        String(chars)
    }
}
