/*
 * Reports two Adobe page views for the Pix refund in a timeline item, one on load and one for its
 * details. Each default method decodes its page name through the companion's helper, wraps it with
 * AdobeTracker.analytics and sends it with AdobeTracker.trackPage.
 */
package br.com.daldadex.it.features.timeline

import android.text.TextUtils
import android.view.ViewConfiguration
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import crypto.CipherState3

/**
 * Adobe tracking for the Pix refund in a timeline item's details.
 */
interface TimelineItemDetailsRefundPixAdobeTracker {

    open fun trackRefundPixLoad() {
        // The name is interned, so equal names from repeated calls share one String instance.
        val analyticsData = AdobeTracker.analytics(
            arrayOf(decodeString(57802 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern())
        )
        AdobeTracker.trackPage(analyticsData)
    }

    fun trackRefundPixDetails() {
        val analyticsData = AdobeTracker.analytics(
            arrayOf(decodeString(56701 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern())
        )
        AdobeTracker.trackPage(analyticsData)
    }

    companion object {
        private val xorKey: Long = -4264404716266319738L

        /**
         * Decodes an obfuscated string literal.
         */
        private fun decodeString(i: Int, charArray: CharArray): String {
            val lock = CipherState3.lock
            // Holding the shared lock stops another caller from changing CipherState3's key and
            // index while this loop runs.
            synchronized(lock) {
                CipherState3.key = i
                val resultCharArray = CharArray(charArray.size)
                CipherState3.index = 0
                while (CipherState3.index < charArray.size) {
                    // Each output char is the input code XORed with index times key and with
                    // xorKey, then narrowed to a Char.
                    resultCharArray[CipherState3.index] =
                        (charArray[CipherState3.index].code.toLong() xor (CipherState3.index * CipherState3.key).toLong() xor xorKey).toInt()
                            .toChar()
                    CipherState3.index++
                }
                return String(resultCharArray)
            }
        }
    }
}
