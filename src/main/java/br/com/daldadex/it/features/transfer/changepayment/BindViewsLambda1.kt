/*
 * Click handler that forwards every click to the activity's add-card request and ignores the
 * clicked view. Companion counters are rewritten around that call from sums of fixed constants. A
 * private routine rebuilds a string by reading its input backwards through a two-entry character
 * table, holding the lock shared through DecodeState.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.view.View
import crypto.DecodeState

internal class BindViewsLambda1(private val activity: ChangePaymentMethodActivity) : (View) -> Unit {

    companion object {
        // control-flow counters
        private var stateIndex = 1
        private var flagPrimary = true
        private var stateCounter = 0
        private var flagSecondary = true
        private var cipherTable = charArrayOf('\u00ef', '\u00fa')
        private var cipherOffset = 134
    }

    /**
     * stateCounter is never assigned in this class, so next is always 125. That value is odd, so
     * the click returns normally after onClick.
     */
    override fun invoke(view: View) {
        val tmp = stateCounter + 31
        stateIndex = tmp % 128
        onClick(view)
        val next = stateCounter + 125
        stateIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The parity check sees 0 + 11 = 11, which is odd, so the method returns once
     * onAddCardRequested has run.
     */
    fun onClick(view: View) {
        var tmp = stateCounter + 53
        stateIndex = tmp % 128
        this.activity.onAddCardRequested()
        tmp = stateCounter + 11
        stateIndex = tmp % 128
        if (tmp % 2 == 0) {
            (null as BindViewsLambda1?)!!.superHashCode()
        }
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    /**
     * Only the array read by the branch the flags select must be non-null. Both flags start true
     * and are not reassigned here, so the byte branch is the one that runs.
     */
    private fun decryptString(encodedBytes: ByteArray?, cipherKey: Int, encodedChars: CharArray?, encodedValues: IntArray?): String {
        // Holding DecodeState.lock keeps other callers from resetting the shared length and index
        // while this loop is running.
        synchronized(DecodeState.lock) {
            val cipherSource = cipherTable
            val offset = cipherOffset
            return when {
                flagPrimary -> {
                    DecodeState.length = encodedBytes!!.size
                    val decodedChars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // The output is the input reversed: for length 3, index 0 reads position 2
                        // and index 2 reads position 0.
                        val position = DecodeState.length - 1 - DecodeState.index
                        // The byte plus cipherKey must be 0 or 1, the only valid indexes into the
                        // two-entry table, or the lookup throws.
                        decodedChars[DecodeState.index] = (cipherSource[encodedBytes[position] + cipherKey].code - offset).toChar()
                        DecodeState.index++
                    }
                    String(decodedChars)
                }
                flagSecondary -> {
                    DecodeState.length = encodedChars!!.size
                    val decodedChars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        val position = DecodeState.length - 1 - DecodeState.index
                        decodedChars[DecodeState.index] = (cipherSource[encodedChars[position].code - cipherKey].code - offset).toChar()
                        DecodeState.index++
                    }
                    String(decodedChars)
                }
                else -> {
                    DecodeState.length = encodedValues!!.size
                    val decodedChars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        val position = DecodeState.length - 1 - DecodeState.index
                        decodedChars[DecodeState.index] = (cipherSource[encodedValues[position] - cipherKey].code - offset).toChar()
                        DecodeState.index++
                    }
                    String(decodedChars)
                }
            }
        }
    }

}
