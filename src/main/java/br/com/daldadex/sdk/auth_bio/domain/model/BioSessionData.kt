/*
 * Holds the capture key of a biometric session, which Gson maps from the JSON field captureKey,
 * and builds its text form by wrapping the key in two strings from a companion decoder. The
 * decoder runs each pair of ints through a 16-round Feistel network. It uses a key schedule copied
 * from intTable and the shared CipherState2 fields, so it holds CipherState2.lock for the whole
 * call.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

import android.graphics.Color
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import crypto.CipherState2

data class BioSessionData(
    @SerializedName("captureKey")
    val captureKey: String
) {

    override fun toString(): String {
        // Any velocity below 65536 shifts to 0, giving a first length of 26; Color.rgb(0, 0, 0) is
        // -16777216, so the second length is 1.
        return decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 26, intArrayOf()).intern() +
                captureKey + decodeString(-16777215 - Color.rgb(0, 0, 0), intArrayOf()).intern()
    }

    companion object {

        private var intTable = IntArray(0)

        // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of ints
        private fun decodeString(length: Int, keyIndices: IntArray): String {
            synchronized(CipherState2.lock) {
                val chars = CharArray(4)
                // Each loop pass consumes two ints and writes four chars, so the output is twice
                // as long as the input.
                val data = CharArray(keyIndices.size shl 1)
                val expandedKey = intTable.copyOf()
                CipherState2.counter = 0
                while (CipherState2.counter < keyIndices.size) {
                    chars[0] = (keyIndices[CipherState2.counter] shr 16).toChar()
                    chars[1] = keyIndices[CipherState2.counter].toChar()
                    chars[2] = (keyIndices[CipherState2.counter + 1] shr 16).toChar()
                    chars[3] = keyIndices[CipherState2.counter + 1].toChar()
                    // Splitting each int into 16-bit halves and joining them again rebuilds the
                    // same 32-bit value as left or right.
                    CipherState2.left = (chars[0].code shl 16) + chars[1].code
                    CipherState2.right = (chars[2].code shl 16) + chars[3].code
                    CipherState2.expandKey(expandedKey)
                    // In each round, left is XORed with that round's key, right absorbs
                    // feistel(left), and the halves swap.
                    for (restoreKeyIndex in 0 until 16) {
                        CipherState2.left = CipherState2.left xor expandedKey[restoreKeyIndex]
                        CipherState2.right = CipherState2.feistel(CipherState2.left) xor CipherState2.right
                        val temp = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                    }
                    // This swap undoes the last round's swap, and keys 16 and 17 are then XORed in
                    // as a final step.
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    CipherState2.right = temp xor expandedKey[16]
                    CipherState2.left = CipherState2.left xor expandedKey[17]
                    chars[0] = (CipherState2.left ushr 16).toChar()
                    chars[1] = CipherState2.left.toChar()
                    chars[2] = (CipherState2.right ushr 16).toChar()
                    chars[3] = CipherState2.right.toChar()
                    CipherState2.expandKey(expandedKey)
                    data[CipherState2.counter shl 1] = chars[0]
                    data[(CipherState2.counter shl 1) + 1] = chars[1]
                    data[(CipherState2.counter shl 1) + 2] = chars[2]
                    data[(CipherState2.counter shl 1) + 3] = chars[3]
                    CipherState2.counter += 2
                }
                // Only the first length chars are kept, which drops the unused tail of the last
                // four-char block.
                return String(data, 0, length)
            }
        }
    }
}
