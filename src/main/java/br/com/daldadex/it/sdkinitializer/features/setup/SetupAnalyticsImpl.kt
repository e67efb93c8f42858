/*
 * Forwards setup screen views and actions to the analytics tracker, building their parameters
 * through AnalyticsUtils. Both tracking methods also step counters that live in the companion
 * object, so every instance shares them. The companion also holds a char decoder that runs under a
 * shared lock.
 */
package br.com.daldadex.it.sdkinitializer.features.setup

import br.com.daldadex.iti.setup.tracker.SetupAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import obfuscation.DecodeState4

class SetupAnalyticsImpl(
    private val tracker: AdobeTracker,
    private val utils: AnalyticsUtils
) : SetupAnalytics {
    override fun trackScreen(params: List<String>) {
        stateCounter = (stateIndex + 77) % 128
        tracker.trackState(
            utils.buildTrackingParameters(params)
        )
        stateCounter = (stateIndex + 85) % 128
        // stateIndex always stays even, so this branch never runs
        if ((stateIndex + 85) % 2 == 0) {
            throw ArithmeticException()
        }
    }

    override fun trackAction(params: List<String>, extras: List<String>) {
        stateIndex = (stateCounter + 69) % 128
        // The main list goes through AnalyticsUtils, while the extras go through the tracker's own
        // formatParameters with its flag set to true.
        tracker.trackAction(
            utils.buildTrackingParameters(params),
            tracker.formatParameters(extras, true)
        )
        stateCounter = (stateIndex + 31) % 128
    }

    companion object {
        /**
         * Every SetupAnalyticsImpl instance reads and writes these same counters, and the modulo
         * keeps each update in 0..127.
         */
        private var stateIndex = 0
        private var stateCounter = 1
        private var cipherShift: Int = 189
        /**
         * Decodes an obfuscated string.
         *
         * Each char gets [key] added and [cipherShift] subtracted; the result is then
         * rotated left by [rotate] positions when [rotate] > 0 and reversed when [reverse] is true.
         */
        private fun decryptString(
            length: Int,
            key: Int,
            reverse: Boolean,
            chars: CharArray,
            rotate: Int
        ): String {
            // The loop index and current char are kept in the shared DecodeState4 object, so the
            // lock stops concurrent calls from overwriting each other's position; chars must hold
            // at least length entries.
            synchronized(DecodeState4.lock) {
                var data = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = chars[DecodeState4.index]
                    // Char arithmetic wraps to 16 bits; for example, 'a' (97) with key 200 gives
                    // 97 + 200 - 189 = 108, which is 'l'.
                    data[DecodeState4.index] = DecodeState4.current + key
                    data[DecodeState4.index] = data[DecodeState4.index] - cipherShift
                    DecodeState4.index++
                }

                if (rotate > 0) {
                    DecodeState4.shift = rotate
                    val temp = CharArray(length)
                    System.arraycopy(data, 0, temp, 0, length)
                    // With length 5 and rotate 2, "abcde" becomes "cdeab"; rotate must not exceed
                    // length, or arraycopy throws.
                    System.arraycopy(temp, 0, data, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(temp, DecodeState4.shift, data, 0, length - DecodeState4.shift)
                }

                // Reversal runs after the rotation, so with both flags set the rotated text is
                // reversed.
                if (reverse) {
                    val temp = CharArray(length)
                    DecodeState4.index = 0

                    while (DecodeState4.index < length) {
                        temp[DecodeState4.index] = data[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }

                    data = temp
                }

                return String(data)
            }
        }

    }
}
