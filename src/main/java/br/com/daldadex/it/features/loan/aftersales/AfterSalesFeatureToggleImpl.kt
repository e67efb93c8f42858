/*
 * Answers whether a named feature toggle is on by delegating to SessionUtil.isFeatureEnabled,
 * after first running a string-decoding step whose interned result is discarded. Before the
 * decode, isEnabled reads the companion counter counterBase, writes counterIndex, and picks one of
 * two argument sets by the parity of the sum. The companion's decodeString holds CipherState.lock
 * while it uses CipherState's shared index and state fields, serialising those writes among
 * callers of the same lock.
 */
package br.com.daldadex.it.features.loan.aftersales

import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.iti.feature.featureToggle.AfterSalesFeatureToggle
import com.daldadex.iti.data.session.SessionUtil
import cipher.CipherState

class AfterSalesFeatureToggleImpl: AfterSalesFeatureToggle {
    override fun isEnabled(featureToggle: String): Boolean {
        // Flow-obfuscation counter; only counterIndex is updated
        val counter = counterBase + 115
        counterIndex = counter % 128
        // The shown code never writes counterBase, so it stays 0, counter is always 115, and this
        // odd value selects the else branch.
        if (counter % 2 == 0) {
            decodeString(
                (((KeyEvent.getMaxKeyCode() shr 83) * 60731).toChar()),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (((ViewConfiguration.getMinimumFlingVelocity()-86)* -1961280731)))!!.intern()
        } else {
            decodeString(
                ((60731 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                (((ViewConfiguration.getMinimumFlingVelocity() shr 16) + -1961280731)))!!.intern()
        }
        // The decoded string is interned and then dropped; the return value comes only from
        // SessionUtil.
        val sessionUtil = SessionUtil
        return sessionUtil.isFeatureEnabled(featureToggle)
    }
    companion object {
        /**
         * These three keys are XORed into every decoded character in decodeString, and the shown
         * code never reassigns them.
         */
        private var charKey: Char = '\u0000'
        private var intKey: Int = 1339507930
        private var longKey: Long = 0
        /**
         * Receives counter % 128, so it stays within 0..127.
         */
        private var counterIndex: Int = 1
        private var counterBase: Int = 0

        // Decodes an obfuscated string using the shared CipherState
        private fun decodeString(
            arraySize: Char, str1: CharArray, str2: CharArray, str3: CharArray, str4: Int
        ): String?  {
            // Holding the lock keeps another decodeString caller from resetting CipherState.index
            // mid-loop.
            synchronized(CipherState.lock) {
                var str = ""
                val array = str1.copyOf()
                val array2 = str2.copyOf()
                // Working on copies leaves the caller's arrays unchanged; because of the writes at
                // index 0 and index 2, str1 needs at least one element and str2 at least three.
                array[0] = (array[0].code xor arraySize.code).toChar()
                array2[2] = (array2[2].code + str4).toChar()
                val newArray = CharArray(str3.size)
                CipherState.index = 0
                // Produces one output char per str3 element; an empty str3 skips the loop and
                // yields an empty string.
                while (CipherState.index < str3.size) {
                    // For index 0, tmpNextIndex is 2 and tmpCurrentIndex is 3, so the four-slot
                    // arrays are walked cyclically.
                    val tmpNextIndex = (CipherState.index + 2) % 4
                    val tmpCurrentIndex = (CipherState.index + 3) % 4

                    // This is a multiply-with-carry step: the remainder modulo 65535 becomes the
                    // new state, and the quotient on the next line becomes the carry stored in
                    // array2.
                    CipherState.state = (((array[CipherState.index % 4].code * 32718 + array2[tmpNextIndex].code) % 65535).toChar())

                    array2[tmpCurrentIndex] = (((array[tmpCurrentIndex].code * 32718 + array2[tmpNextIndex].code) / 65535).toChar())

                    array[tmpCurrentIndex] = CipherState.state

                    // Each output char is the source char XORed with the fresh state and the three
                    // companion keys, truncated to 16 bits by toChar.
                    val tmpCharIndex = (array[tmpCurrentIndex].code.toLong() xor str3[CipherState.index].code.toLong() xor longKey xor intKey.toLong() xor charKey.code.toLong()).toInt()
                    val char = tmpCharIndex.toChar()

                    newArray[CipherState.index] = char
                    CipherState.index++
                }
                str = String(newArray)
                return str
            }
        }
    }
}
