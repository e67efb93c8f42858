/*
 * Defines the two biometry tracker flows, each passing TrackerStateFlow a name decoded by a
 * private helper object when the flow object is first loaded. The helper has two decoders: one
 * runs 16 add-and-xor rounds over char pairs, the other a 16-round Feistel network over 64-bit
 * blocks built from int pairs. Each keeps its cursor in a shared cipher object, so it runs under
 * that object's lock, and each returns only the first len chars it produces.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.biometry

import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.TrackerStateFlow
import cipher.FastStringCipher
import cipher.NonTransactionalCipher

sealed class BiometryStateFlow(name : String) : TrackerStateFlow(name) {

    /**
     * The length is 12 minus the fling velocity shifted right by 16, which is 12 for any velocity
     * from 0 to 65535; intern returns the canonical copy of the name.
     */
    object Transactional : BiometryStateFlow(StringDecryptionModule.decrypt(12 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern())

    /**
     * Uses the int-pair decoder; the shift adds 0 for any jump tap timeout from 0 to 65535, giving
     * a length of 15.
     */
    object NonTransactional : BiometryStateFlow(StringDecryptionModule.decrypt((ViewConfiguration.getJumpTapTimeout() shr 16) + 15, intArrayOf()).intern())

    // Keeps the keys outside the objects so they are set before the super constructor calls decode the names
    private object StringDecryptionModule {
        private var cipherKeyA: Char = '\u0000'
        private var cipherKeyB: Char = '\u0000'
        private var cipherKeyC: Char = '\u0000'
        private var cipherKeyD: Char = '\u0000'

        /**
         * Round keys for the int-pair decoder, which reads indices 0 to 17 of its copy.
         */
        private var blockKeys: IntArray = intArrayOf()

        init {
            initDecryptKeys()
            initBlockKeys()
        }

        // Decodes a string stored as pairs of chars, 16 rounds per pair
        fun decrypt(len: Int, dump: CharArray): String {
            // FastStringCipher.index is shared state, so the lock stops concurrent calls from
            // moving each other's cursor.
            synchronized(FastStringCipher.lock) {
                val buffer = CharArray(dump.size)
                FastStringCipher.index = 0

                val cipherColumn = CharArray(2)
                // Reads two chars per step, so dump needs an even size; with an odd size, index +
                // 1 runs past the end.
                while (FastStringCipher.index < dump.size) {
                    cipherColumn[0] = dump[FastStringCipher.index]
                    cipherColumn[1] = dump[FastStringCipher.index + 1]
                    // Each pair restarts k at the same value; it falls by 40503 per round, and
                    // because results are cut to Char, the sums act modulo 65536.
                    var k = 58224

                    for (i in 0 until 16) {
                        // Updates the second char from the first with keys B and D, then the first
                        // from the new second with keys A and C.
                        cipherColumn[1] = (cipherColumn[1].code - (((cipherColumn[0].code + k) xor ((cipherColumn[0].code  shl 4) + cipherKeyB.code) xor ((cipherColumn[0].code ushr 5) + cipherKeyD.code)))).toChar()
                        cipherColumn[0] = (cipherColumn[0].code - (((cipherColumn[1].code + k) xor ((cipherColumn[1].code  shl 4) + cipherKeyA.code) xor ((cipherColumn[1].code ushr 5) + cipherKeyC.code)))).toChar()
                        k -= 40503
                    }

                    buffer[FastStringCipher.index] = cipherColumn[0]
                    buffer[FastStringCipher.index + 1] = cipherColumn[1]
                    FastStringCipher.index += 2
                }

                // Keeps the first len chars; len must not exceed dump.size.
                return String(buffer, 0, len)
            }
        }

        // Decodes a string stored as pairs of ints, each pair giving four chars
        fun decrypt(len: Int, dump: IntArray): String {
            synchronized(NonTransactionalCipher.lock) {
                val block = CharArray(4)
                val b = CharArray(dump.size shl 1)
                // mix works on a copy, so blockKeys stays the same for the next call.
                val decryptKeys = blockKeys.clone()
                NonTransactionalCipher.index = 0
                while (NonTransactionalCipher.index < dump.size) {
                    // Splits the two ints into four 16-bit chars, then rejoins them as 32-bit left
                    // and right halves.
                    block[0] = (dump[NonTransactionalCipher.index] shr 16).toChar()
                    block[1] = dump[NonTransactionalCipher.index].toChar()
                    block[2] = (dump[NonTransactionalCipher.index + 1] shr 16).toChar()
                    block[3] = dump[NonTransactionalCipher.index + 1].toChar()
                    NonTransactionalCipher.left = (block[0].code shl 16) + block[1].code
                    NonTransactionalCipher.right = (block[2].code shl 16) + block[3].code
                    NonTransactionalCipher.mix(decryptKeys)
                    for (i in 0 until 16) {
                        NonTransactionalCipher.left = NonTransactionalCipher.left xor decryptKeys[i]
                        NonTransactionalCipher.right = NonTransactionalCipher.feistel(NonTransactionalCipher.left) xor NonTransactionalCipher.right
                        val tmp = NonTransactionalCipher.left
                        NonTransactionalCipher.left = NonTransactionalCipher.right
                        NonTransactionalCipher.right = tmp
                    }
                    // Reverses the last round's swap, then xors the halves with keys 16 and 17.
                    val tmp = NonTransactionalCipher.left
                    NonTransactionalCipher.left = NonTransactionalCipher.right
                    NonTransactionalCipher.right = tmp
                    NonTransactionalCipher.right = tmp xor decryptKeys[16]
                    NonTransactionalCipher.left = NonTransactionalCipher.left xor decryptKeys[17]
                    block[0] = (NonTransactionalCipher.left ushr 16).toChar()
                    block[1] = NonTransactionalCipher.left.toChar()
                    block[2] = (NonTransactionalCipher.right ushr 16).toChar()
                    block[3] = NonTransactionalCipher.right.toChar()
                    NonTransactionalCipher.mix(decryptKeys)
                    // index counts ints, so index shl 1 is the char position; the ints at 2 and 3
                    // fill chars 4 to 7.
                    b[NonTransactionalCipher.index shl 1] = block[0]
                    b[(NonTransactionalCipher.index shl 1) + 1] = block[1]
                    b[(NonTransactionalCipher.index shl 1) + 2] = block[2]
                    b[(NonTransactionalCipher.index shl 1) + 3] = block[3]
                    NonTransactionalCipher.index += 2
                }
                return String(b, 0, len)
            }
        }

        private fun initDecryptKeys() {
            cipherKeyD = 0x16df.toChar()
            cipherKeyA = 0x8ed3.toChar()
            cipherKeyB = 0xdb8f.toChar()
            cipherKeyC = 0x46a5.toChar()
        }

        private fun initBlockKeys() {
            blockKeys = intArrayOf()
        }
    }

}
