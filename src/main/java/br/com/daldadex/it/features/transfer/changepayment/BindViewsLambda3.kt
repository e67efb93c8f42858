/*
 * Click handler that forwards clicks to the activity's add-card request while cycling two
 * companion counters. Its private routine decrypts a character array two characters at a time.
 * Each pair gets 16 rounds of shift, add and xor mixing keyed by four companion characters, all
 * under StringCipherState.lock.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.view.View
import crypto.StringCipherState

internal class BindViewsLambda3(private val activity: ChangePaymentMethodActivity) : (View) -> Unit {

    companion object {
        // control-flow counters
        private var stateIndex = 1
        private var stateCounter = 0
        private var keyA = '\u7b43'
        private var keyB = '\u6ccd'
        private var keyC = '\ua6c7'
        private var keyD = '\uc918'
    }

    /**
     * tmp is computed before onClick changes the counters. Starting from 0 it is 85, which is odd.
     * onClick keeps stateCounter even, so this check stays odd.
     */
    override fun invoke(view: View) {
        val tmp = stateCounter + 85
        stateIndex = tmp % 128
        onClick(view)
        if (tmp % 2 == 0) {
            (null as BindViewsLambda3?)!!.superHashCode()
        }
    }

    fun onClick(view: View) {
        val tmp = stateIndex + 65
        stateCounter = tmp % 128
        activity.onAddCardRequested()
        val next = stateCounter + 21
        stateIndex = next % 128
        if (next % 2 == 0) {
            90 / 0
        }
    }

    /**
     * The array must have even length, because each step reads index and index + 1. encodedValue
     * sets how many decoded characters are returned and must not exceed the array size.
     */
    private fun decryptString(encodedValue: Int, encodedArray: CharArray): String {
        synchronized(StringCipherState.lock) {
            val decodedArray = CharArray(encodedArray.size)
            StringCipherState.index = 0
            val inputBlock = CharArray(2)

            while (StringCipherState.index < encodedArray.size) {
                inputBlock[0] = encodedArray[StringCipherState.index]
                inputBlock[1] = encodedArray[StringCipherState.index + 1]

                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                var sumBlock = 58224
                repeat(16) {
                    // The second half is undone first, using the first half with keyB and keyD.
                    // The first half is then undone from the updated second half with keyA and
                    // keyC. toChar() cuts each result to 16 bits.
                    inputBlock[1] = (inputBlock[1].code - (((inputBlock[0].code + sumBlock) xor ((inputBlock[0].code shl 4) + keyB.code)) xor ((inputBlock[0].code ushr 5) + keyD.code))).toChar()
                    inputBlock[0] = (inputBlock[0].code - (((inputBlock[1].code + sumBlock) xor ((inputBlock[1].code shl 4) + keyA.code)) xor ((inputBlock[1].code ushr 5) + keyC.code))).toChar()
                    sumBlock -= 40503
                }

                decodedArray[StringCipherState.index] = inputBlock[0]
                decodedArray[StringCipherState.index + 1] = inputBlock[1]
                StringCipherState.index += 2
            }

            return String(decodedArray, 0, encodedValue)
        }
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

}
