/*
 * Implements the notification hooks by writing info-level entries to a Datadog Logger, with each
 * message built at runtime by decode. decode treats each pair of ints as one block and runs it
 * through a 16-round Feistel network that uses key entries 0 to 17. It works under
 * CipherState2.lock because the two halves and the loop index are fields of that shared object.
 */
package br.com.daldadex.it.sdkinitializer.features.home.observability

import com.datadog.android.log.Logger
import crypto.CipherState2

class HomeNotificationProviderObservabilityImpl(private val logger: Logger) :
    HomeNotificationProviderObservability {
    override fun tagGetAmountNotificationViewModelInitialized() {
        logger.i(
            message = decode(42, intArrayOf()).intern()
        )
    }

    override fun tagGetNotificationUnreadAmount() {
        logger.i(
            message = decode(40, intArrayOf()).intern()
        )
    }

    /**
     * Attaches e as the throwable, so the entry keeps the exception's type and stack trace.
     */
    override fun tagGetNotificationUnreadAmountError(e: Exception) {
        logger.i(
            message = decode(46, intArrayOf()).intern(),
            throwable = e
        )
    }

    companion object {
        /**
         * Key table for decode, which works on a clone, so anything done to the key during
         * decoding leaves this array unchanged.
         */
        private val cipherKey = intArrayOf()

        // Deciphers an obfuscated string literal block by block (16-round Feistel network).
        private fun decode(length: Int, data: IntArray): String {
            // Locking is needed because index, left and right are shared CipherState2 fields that
            // every call overwrites.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int yields two chars; for length 42, at least 21 ints are needed, rounded
                // up to 22 for whole blocks, which gives 44 chars before trimming.
                val output = CharArray(data.size shl 1)
                val key = cipherKey.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // Each int is split into its high and low 16-bit chars, then reassembled, so
                    // each half equals its source int.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // reverseKey runs on key here and again after the output chars are formed,
                    // bracketing the rounds of each block.
                    CipherState2.reverseKey(key)
                    // Each round xors left with key[round], xors right with roundFunction of the
                    // new left, then swaps the halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor key[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val left = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = left
                    }
                    // This swap undoes the last round's swap, then key[16] and key[17] are xored
                    // into right and left.
                    val left = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = left
                    CipherState2.right = CipherState2.right xor key[16]
                    CipherState2.left = CipherState2.left xor key[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.reverseKey(key)
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    // index steps by two because each block consumes two ints, so data needs an
                    // even size or data[index + 1] throws.
                    CipherState2.index += 2
                }
                // length trims the output to the message size and drops the padding chars from the
                // final block.
                return String(output, 0, length)
            }
        }
    }
}
