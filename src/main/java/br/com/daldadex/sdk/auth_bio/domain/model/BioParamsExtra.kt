/*
 * Holds the extra parameters of a biometric flow (token, key, expiry date and attempt count) as a
 * serializable value, and builds its text form by joining each field with separator strings from a
 * companion decoder. The decoder copies a slice of a shared char table. It then optionally undoes
 * a running-difference transform, rotates, reverses and subtracts a mask. It holds the
 * DecodeState5 lock throughout because its loop counter is the shared DecodeState5.index.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

import crypto.DecodeState5
import java.io.Serializable

data class BioParamsExtra(
    val tokenCertisign: String?,
    val key: String?,
    val expiryDate: String?,
    val attempts: Int
    ): Serializable {

    override fun toString(): String {
        return decodeString(true, intArrayOf(), byteArrayOf()).intern() + tokenCertisign +
                decodeString(true, intArrayOf(), byteArrayOf()).intern() + key +
                decodeString(true, intArrayOf(), byteArrayOf()).intern() + expiryDate +
                decodeString(true, intArrayOf(), byteArrayOf()).intern() + attempts +
                decodeString(false, intArrayOf(), byteArrayOf()).intern()
    }

    companion object {

        private var charTable = CharArray(0)

        // Decodes an obfuscated string from a slice of the character table
        private fun decodeString(reverse: Boolean, keyIndices: IntArray, transformRuntime: ByteArray?): String {
            // The lock matters because every loop here counts with the shared DecodeState5.index,
            // so two decodes running at once would move each other's position.
            synchronized(DecodeState5.lock) {
                // The first four entries of keyIndices are read as the offset into charTable, the
                // character count, the mask and the rotation.
                val offset = keyIndices[0]
                val count = keyIndices[1]
                val mask = keyIndices[2]
                val rotation = keyIndices[3]
                var chars = CharArray(count)
                System.arraycopy(charTable, offset, chars, 0, count)
                if (transformRuntime != null) {
                    val decoded = CharArray(count)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < count) {
                        if (transformRuntime[DecodeState5.index].toInt() == 1) {
                            // Each output char is twice the stored char minus the previous output
                            // char, plus one when the byte is 1; for example, stored 50, previous
                            // 40 and flag 1 give 100 + 1 - 40 = 61.
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                if (rotation > 0) {
                    val copy = CharArray(count)
                    System.arraycopy(chars, 0, copy, 0, count)
                    // This is a left rotation: with count 5 and rotation 2, split is 3, copy[0..1]
                    // lands at positions 3..4 and copy[2..4] at 0..2, so "abcde" becomes "cdeab".
                    val split = count - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(count)
                    DecodeState5.index = 0
                    while (DecodeState5.index < count) {
                        reversed[DecodeState5.index] = chars[count - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // The mask is subtracted from every char code, and a mask of zero or less leaves
                // the chars unchanged.
                if (mask > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < count) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - keyIndices[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
