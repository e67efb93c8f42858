/*
 * Holds the data of one biometric-capture event: an optional camera error text, exception, error
 * type, message, retry flag, numeric error code and tracking state, each defaulting to null. Its
 * toString joins the field values with separator strings that are rebuilt at call time by the
 * private decodeString. decodeString copies a slice of a shared character array and transforms it
 * while holding a shared lock.
 */
package br.com.daldadex.sdk.auth_bio.ui.biometry.events

import br.com.daldadex.sdk.auth_bio.builder.ErrorType
import crypto.DecodeState5

data class FacetecEvents(
    val facetecCameraError: String? = null,
    val exception: Exception? = null,
    val errorType: ErrorType? = null,
    val message: String? = null,
    val retry: Boolean? = null,
    val error: Int? = null,
    val trackState: String? = null,
) {
    /**
     * Fields are appended in declaration order, each preceded by a rebuilt separator, with one
     * more separator at the end; Kotlin string concatenation renders a null field as "null".
     */
    override fun toString(): String {
        return (
                decodeString(true, intArrayOf(), byteArrayOf()).intern() + facetecCameraError +
                        decodeString(false, intArrayOf(), byteArrayOf()).intern() + exception +
                        decodeString(true, intArrayOf(), byteArrayOf()).intern() + errorType +
                        decodeString(false, intArrayOf(), byteArrayOf()).intern() + message +
                        decodeString(true, intArrayOf(), byteArrayOf()).intern() + retry +
                        decodeString(true, intArrayOf(), byteArrayOf()).intern() + error +
                        decodeString(false, intArrayOf(), byteArrayOf()).intern() + trackState +
                        decodeString(true, intArrayOf(), byteArrayOf()).intern()
                )
    }

    private companion object {
        /**
         * Shared source that decoded strings are sliced from; the offset and length in params
         * select the slice.
         */
        private var encodedChars = charArrayOf()

        /**
         * Rebuilds a string from a slice of [encodedChars]: optional bit expansion,
         * rotation, reversal and a constant shift, as selected by [params] and [bits].
         */
        private fun decodeString(reverse: Boolean, params: IntArray, bits: ByteArray?): String {
            // The lock also covers DecodeState5.cursor, the index every loop below reuses, so
            // concurrent calls of this method cannot interleave their cursor updates.
            synchronized(crypto.DecodeState5.lock) {
                // Layout of params: [0] slice offset, [1] length, [2] amount subtracted from each
                // char, [3] rotation amount.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                val source = encodedChars
                var chars = CharArray(length)
                System.arraycopy(source, offset, chars, 0, length)
                // Each output char is twice the input code plus its bit, minus the previous output
                // char; for example, input code 65 with bit 1 and previous 0 gives 131.
                if (bits != null) {
                    val buffer = CharArray(length)
                    DecodeState5.cursor = 0
                    var previous = 0.toChar()
                    while (DecodeState5.cursor < length) {
                        if (bits[DecodeState5.cursor].toInt() == 1) {
                            buffer[DecodeState5.cursor] = ((chars[DecodeState5.cursor].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            buffer[DecodeState5.cursor] = ((chars[DecodeState5.cursor].code shl 1) - previous.code).toChar()
                        }

                        previous = buffer[DecodeState5.cursor]
                        ++DecodeState5.cursor
                    }

                    chars = buffer
                }

                // Rotates left: with length 5 and rotation 2, split is 3, so "abcde" becomes
                // "cdeab".
                if (rotation > 0) {
                    var buffer = CharArray(length)
                    System.arraycopy(chars, 0, buffer, 0, length)
                    val split = length - rotation
                    System.arraycopy(buffer, 0, chars, split, rotation)
                    System.arraycopy(buffer, rotation, chars, 0, split)
                }

                // Reversal runs after rotation, and the two steps do not commute, so their order
                // matters.
                if (reverse) {
                    val buffer = CharArray(length)
                    DecodeState5.cursor = 0
                    while (DecodeState5.cursor < length) {
                        buffer[DecodeState5.cursor] = chars[length - DecodeState5.cursor - 1]
                        ++DecodeState5.cursor
                    }

                    chars = buffer
                }

                // A zero or negative shift skips this step entirely.
                if (shift > 0) {
                    DecodeState5.cursor = 0
                    while (DecodeState5.cursor < length) {
                        chars[DecodeState5.cursor] = (chars[DecodeState5.cursor].code - params[2]).toChar()
                        ++DecodeState5.cursor
                    }
                }

                return String(chars)
            }
        }
    }
}
