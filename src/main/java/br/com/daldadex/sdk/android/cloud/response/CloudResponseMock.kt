/*
 * Holds the values of a canned cloud response: two file paths, a status code (200 unless given), a
 * message and an array of header strings, each in a mutable property. Every getter and setter
 * advances the two counters in the companion before or after touching its backing field, and
 * several then test a counter's parity and throw if it is wrong. Because the counters live in the
 * companion, all instances share them, so each access on any instance sets the values the next
 * access starts from. The default message comes from the companion's decoder, which works under
 * the lock owned by CipherState2.
 */
package br.com.daldadex.sdk.android.cloud.response

import crypto.CipherState2

class CloudResponseMock(entryPointFilePath: String, relFilePath: String, code: Int = 200, message: String = decryptString(7, intArrayOf()), responseHeaders: Array<String> = arrayOf()) {
    var entryPointFilePath: String = entryPointFilePath
        get() {
            // Worked trace from the starting state, guardCounter 0: guardIndex becomes 1, which is
            // odd, so nothing is thrown, and guardCounter becomes 22; adding an odd step to an
            // even value modulo 128, itself even, keeps the parity these checks rely on.
            guardIndex = (guardCounter + 1) % 128
            if (guardIndex % 2 == 0) {
                throw NullPointerException()
            }
            guardCounter = (guardIndex + 21) % 128
            return field
        }
        set(entryPointFilePath) {
            // The setter derives guardIndex from guardCounter and then guardCounter from
            // guardIndex, both by odd steps, so guardCounter comes out even and the check below
            // passes; for example, from 22 guardIndex becomes 47 and guardCounter 54.
            guardIndex = (guardCounter + 25) % 128
            field = entryPointFilePath
            guardCounter = (guardIndex + 7) % 128
            if (guardCounter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    var relFilePath: String = relFilePath
        get() {
            // This getter tests guardCounter instead, so it must come out even, which needs
            // guardIndex to be odd on entry.
            guardCounter = (guardIndex + 79) % 128
            if (guardCounter % 2 != 0) {
                throw NullPointerException()
            }
            guardIndex = (guardCounter + 51) % 128
            return field
        }
        set(relFilePath) {
            guardIndex = (guardCounter + 55) % 128
            field = relFilePath
        }
    var code: Int = code
        get() {
            // Neither value is checked; both updates start from the same guardCounter, so only the
            // second result is kept.
            guardIndex = (guardCounter + 123) % 128
            val value = field
            guardIndex = (guardCounter + 85) % 128
            return value
        }
        set(code) {
            guardCounter = (guardIndex + 55) % 128
            field = code
            guardIndex = (guardCounter + 27) % 128
        }
    var message: String = message
        get() {
            // Throws only if guardCounter was odd on entry, since an odd step then makes
            // guardIndex even.
            guardIndex = (guardCounter + 29) % 128
            if (guardIndex % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return field
        }
        set(message) {
            guardCounter = (guardIndex + 9) % 128
            field = message
        }
    var responseHeaders: Array<String> = responseHeaders
        get() {
            guardIndex = (guardCounter + 33) % 128
            if (guardIndex % 2 == 0) {
                throw NullPointerException()
            }
            return field
        }
        set(responseHeaders) {
            guardCounter = (guardIndex + 97) % 128
            field = responseHeaders
            guardIndex = (guardCounter + 25) % 128
        }

    companion object {
        // guardIndex always stays odd and guardCounter even, so the parity branches above never throw.
        private var guardIndex = 1
        private var guardCounter = 0
        private var cipherKey = intArrayOf()

        private fun decryptString(length: Int, encrypted: IntArray): String {
            // The loop position and both block halves are shared fields of CipherState2, so two
            // decodes running at once without this lock would overwrite each other's state.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each input Int carries two 16-bit chars, so the buffer holds twice as many chars
                // as encrypted has elements; only the first length chars are returned.
                val decrypted = CharArray(encrypted.size shl 1)
                // Works on a clone, so whatever expandKey does to the round keys never reaches
                // cipherKey, which is reused by the next call.
                val roundKeys: IntArray = cipherKey.clone()
                CipherState2.index = 0
                while (CipherState2.index < encrypted.size) {
                    // Two consecutive Ints form one block: each is split into its high and low
                    // 16-bit chars, then the chars are rejoined into the 32-bit left and right
                    // halves.
                    block[0] = (encrypted[CipherState2.index] shr 16).toChar()
                    block[1] = encrypted[CipherState2.index].toChar()
                    block[2] = (encrypted[CipherState2.index + 1] shr 16).toChar()
                    block[3] = encrypted[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.expandKey(roundKeys)
                    var round = 0
                    // Each of the 16 rounds XORs a key into left, mixes left through roundMix into
                    // right, then swaps the halves; keys 0 to 15 are used here and keys 16 and 17
                    // after the loop.
                    while (round < 16) {
                        CipherState2.left = CipherState2.left xor roundKeys[round]
                        CipherState2.right = CipherState2.roundMix(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                        round++
                    }
                    // The last swap is undone, then right takes key 16 and left takes key 17
                    // before the halves are split back into four chars.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap xor roundKeys[16]
                    CipherState2.left = CipherState2.left xor roundKeys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.expandKey(roundKeys)
                    decrypted[CipherState2.index shl 1] = block[0]
                    decrypted[(CipherState2.index shl 1) + 1] = block[1]
                    decrypted[(CipherState2.index shl 1) + 2] = block[2]
                    decrypted[(CipherState2.index shl 1) + 3] = block[3]
                    // Moving two Ints per block while the output position is doubled means that
                    // block n writes chars 4n to 4n+3.
                    CipherState2.index += 2
                }
                return String(decrypted, 0, length)
            }
        }
    }
}
