/*
 * Defines a runtime exception whose message and toString text are decoded at run time from encoded
 * int pairs by a 16-round block routine. The message is decoded once, when the exception is built.
 * Each call to toString decodes a prefix and a suffix and places the message between them.
 * Decoding shares fields of CipherState2, so it runs under that object's lock.
 */
package br.com.daldadex.sdk.android.cloud.internal

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import crypto.CipherState2

class MissingDependencyException : RuntimeException() {

    override val message: String =
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 54, intArrayOf()).intern()

    override fun toString(): String {

        return StringBuilder()
            .append(decodeString(39 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), intArrayOf()).intern())
            .append(message)
            .append(decodeString(TextUtils.lastIndexOf("", '0', 0) + 3, intArrayOf()).intern())
            .toString()
    }

    companion object {

        /**
         * Decodes an obfuscated string from pairs of encoded block values,
         * keeping the first [length] characters.
         */
        @JvmStatic
        private fun decodeString(length: Int, encodedValues: IntArray): String {
            synchronized(CipherState2.lock) {
                val dataChars: CharArray = CharArray(4)
                // Each int yields two chars, so the output holds twice as many chars as there are
                // ints.
                val cipherChars: CharArray = CharArray(encodedValues.size shl 1)
                // Cloned so that each call starts from its own copy of the key values, whatever
                // permuteKeys does to its argument.
                val cipherValues: IntArray = decodeTable.clone()
                CipherState2.index = 0
                // Reads ints two at a time, one 64-bit block per pass, so encodedValues must hold
                // an even count.
                while (CipherState2.index < encodedValues.size) {
                    dataChars[0] = (encodedValues[CipherState2.index] shr 16).toChar()
                    dataChars[1] = encodedValues[CipherState2.index].toChar()
                    dataChars[2] = (encodedValues[CipherState2.index + 1] shr 16).toChar()
                    dataChars[3] = encodedValues[CipherState2.index + 1].toChar()
                    CipherState2.left = (dataChars[0].code shl 16) + dataChars[1].code
                    CipherState2.right = (dataChars[2].code shl 16) + dataChars[3].code
                    CipherState2.permuteKeys(cipherValues)
                    var round: Int = 0
                    // Sixteen rounds: XOR the left half with the round key, mix it into the right
                    // half, then swap the halves.
                    while (round < 16) {
                        CipherState2.left = CipherState2.left xor cipherValues[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val temp: Int = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = temp
                        round++
                    }
                    // Undoes the swap from the last round before the final XOR with keys 16 and
                    // 17, so the key array needs at least 18 entries.
                    val temp: Int = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                    CipherState2.right = CipherState2.right xor cipherValues[16]
                    CipherState2.left = CipherState2.left xor cipherValues[17]
                    dataChars[0] = (CipherState2.left ushr 16).toChar()
                    dataChars[1] = CipherState2.left.toChar()
                    dataChars[2] = (CipherState2.right ushr 16).toChar()
                    dataChars[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(cipherValues)
                    // The block at int index i fills chars 2i to 2i+3, so index 2 writes chars 4
                    // through 7.
                    cipherChars[CipherState2.index shl 1] = dataChars[0]
                    cipherChars[(CipherState2.index shl 1) + 1] = dataChars[1]
                    cipherChars[(CipherState2.index shl 1) + 2] = dataChars[2]
                    cipherChars[(CipherState2.index shl 1) + 3] = dataChars[3]
                    CipherState2.index += 2
                }
                // Keeps only the first length chars of the decoded blocks.
                return String(cipherChars, 0, length)
            }
        }

        private var decodeTable: IntArray = intArrayOf()
    }
}
