/*
 * Forwards loan-origination screen, event and state tracking to AdobeTracker through the
 * LoanOriginationAnalytics interface. Around each delegation the methods also step two shared
 * companion counters modulo 128. These counters never reach the tracker calls. The decoding helper
 * works on StringDecryptor's shared static state, so it runs under that object's lock.
 */
package br.com.daldadex.it.features.loan.implementation

import android.view.View
import br.com.daldadex.iti.feature.analytics.LoanOriginationAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import crypto.StringDecryptor

class LoanOriginationAnalyticsImpl : LoanOriginationAnalytics {

    companion object {
        @JvmStatic
        private val decryptKey: Long = 3114505706142958435
        // Counters driving the parity checks below; the throwing branches are never taken
        @JvmStatic
        private var callCounterA: Int = 1
        @JvmStatic
        private var callCounterB: Int = 0

        // Decodes an obfuscated string literal
        @JvmStatic
        private fun decryptString(seed: Int, chars: CharArray): String = synchronized(StringDecryptor.lock) {
            val cipherStream = StringDecryptor.prepare(
                decryptKey,
                chars,
                seed
            )
            // The first four characters of the prepared stream serve as a repeating key and are
            // cut from the result. For example, at pos 6 the offset is 2, so the character is
            // XORed with stream[2] and with 2 times decryptKey.
            StringDecryptor.pos = 4
            while (StringDecryptor.pos < cipherStream.size) {
                StringDecryptor.offset = StringDecryptor.pos - 4
                cipherStream[StringDecryptor.pos] = (cipherStream[StringDecryptor.pos].code.toLong() xor
                        cipherStream[StringDecryptor.pos % 4].code.toLong() xor
                        (StringDecryptor.offset * decryptKey)).toInt().toChar()
                StringDecryptor.pos++
            }
            String(cipherStream, 4, cipherStream.size - 4)
        }
    }

    override fun trackScreen(screen: String) {
        val next = callCounterA + 117
        callCounterB = next % 128
        if (next % 2 != 0) {
            0 % View.resolveSize(0, 0)
        }
        // The screen name reaches AdobeTracker unchanged; the counter update above does not touch
        // it.
        AdobeTracker.trackScreen(screen)
    }

    override fun trackEvent(category: String, action: String) {
        callCounterA = (callCounterB + 15) % 128
        // Only the action is wrapped by AdobeTracker.buildEventData; the category is passed as-is.
        AdobeTracker.trackEvent(category, AdobeTracker.buildEventData(action))
        val next = callCounterB + 111
        callCounterA = next % 128
        if (next % 2 == 0) {
            try {
                10 / 0
            } catch (exception: Throwable) {
                throw exception
            }
        }
    }

    override fun trackState(state: String, detail: String) {
        callCounterB = (callCounterA + 11) % 128
        // state and detail go straight through, and the counter updates around this call are
        // independent of them.
        AdobeTracker.trackState(state, detail)
        callCounterA = (callCounterB + 111) % 128
    }
}
