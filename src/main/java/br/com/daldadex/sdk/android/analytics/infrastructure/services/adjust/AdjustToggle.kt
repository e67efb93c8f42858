/*
 * Holds one IAdjust listener and asks it whether the Adjust callback is enabled, passing a key
 * string produced by the private decrypt routine. setToggle must be called before the query,
 * otherwise the answer is null. decrypt runs a 16-round block loop through mutable fields on
 * CipherState2, guarded by that object's lock.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.services.adjust

import android.view.KeyEvent
import cipher.CipherState2

/**
 * Set Adjust Toggle
 */
object AdjustToggle {

    // Key schedule used by decrypt
    private val cipherKeys = intArrayOf()

    /**
     * Because it lives in a singleton, the last listener set applies to the whole process.
     */
    private var iAdjust: IAdjust? = null

    fun setToggle(iAdjustListener: IAdjust){
        this.iAdjust = iAdjustListener
    }

    /**
     * Returns null while no listener is set; otherwise it returns whatever the listener answers
     * for the decoded key.
     */
    fun adjustCallbackIsEnable(): Boolean? {
        return iAdjust?.onCallbackAdjustToggle(
            decrypt(28 - KeyEvent.keyCodeFromString(""), intArrayOf()).intern()
        )
    }

    /**
     * Decodes an encrypted string constant with a 16-round Feistel cipher,
     * two 16-bit chars per int and two ints per block.
     */
    private fun decrypt(length: Int, data: IntArray): String {
        // The loop keeps its index and halves in CipherState2's shared fields, so this lock stops
        // concurrent calls from overwriting each other's state.
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each input int yields two chars, so the output is twice the length of data.
            val out = CharArray(data.size shl 1)
            val keys = cipherKeys.clone()
            CipherState2.index = 0
            // Each pass consumes two ints, which form one block, so data is expected to have an
            // even size.
            while (CipherState2.index < data.size) {
                block[0] = (data[CipherState2.index] shr 16).toChar()
                block[1] = data[CipherState2.index].toChar()
                block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                block[3] = data[CipherState2.index + 1].toChar()
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                CipherState2.reverseKeys(keys)
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor keys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val left = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = left
                }
                val left = CipherState2.left
                CipherState2.left = CipherState2.right
                // After the rounds the halves are swapped back, and keys 16 and 17 are mixed into
                // them.
                CipherState2.right = left xor keys[16]
                CipherState2.left = CipherState2.left xor keys[17]
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.reverseKeys(keys)
                out[CipherState2.index shl 1] = block[0]
                out[(CipherState2.index shl 1) + 1] = block[1]
                out[(CipherState2.index shl 1) + 2] = block[2]
                out[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Cuts the result to the requested length, which drops any trailing chars from the
            // last block.
            return String(out, 0, length)
        }
    }

}
