/*
 * Sends onboarding analytics to the injected tracker and builds the parameters through
 * analyticsUtils. One method passes the step list with a false flag, together with a screen name
 * taken from the journey state. The other picks the flag from the parity of a companion counter.
 * The companion holds two wrapping counters shared by all instances. It also holds four key chars
 * used by a pairwise 16-round decoder whose scratch state sits in StringCipherState.
 */
package br.com.daldadex.it.sdkinitializer.features.onboard

import br.com.daldadex.iti.feature.tracker.OnboardAnalytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils

import decoder.StringCipherState

class OnboardAnalyticsImpl(
    private val analyticsUtils: AnalyticsUtils,
    private val adobeTracker: AdobeTracker
) : OnboardAnalytics {

    override fun trackOnboardingStepsFor(currentStep: List<String>, userJourneyState: String) {
        // counter and lastCounter resolve to the companion fields, so all instances share them,
        // and their updates are not synchronized.
        lastCounter = (counter + 3) % 128
        adobeTracker.track(
            analyticsUtils.buildTrackingParameters(currentStep, false),
            adobeTracker.screenName(userJourneyState)
        )

        counter = (lastCounter + 7) % 128
    }

    override fun trackOnboardingSteps(currentStep: List<String>) {
        // Parity decides the flag: from lastCounter 0, next is 95, which is odd, so false is
        // passed and counter becomes 95.
        val next = lastCounter + 95
        counter = next % 128
        adobeTracker.track(
            if (next % 2 != 0) analyticsUtils.buildTrackingParameters(currentStep, false)
            else analyticsUtils.buildTrackingParameters(currentStep, true)
        )
    }

    companion object {
        /**
         * Four 16-bit key parts: keyOne and keyThree feed the first char's update, and keyTwo and
         * keyFour feed the second's.
         */
        private var keyOne: Char = '\u8f03'

        private var keyTwo: Char = '\ubfca'

        private var keyThree: Char = '\u5798'

        private var keyFour: Char = '\u2ae9'

        private var counter: Int = 1;

        private var lastCounter: Int = 0;

        /** Decodes an obfuscated string with 16 rounds of TEA decryption per pair of characters. */
        private fun decryptString(
            length: Int,
            encrypted: CharArray,
        ): String = synchronized(StringCipherState.lock) {
            val decryptedBuilder = CharArray(encrypted.size)
            StringCipherState.index = 0
            val iBuilder = CharArray(2)

            // Reads two chars per step, so encrypted must have an even size; length then trims the
            // output, which allows odd-length results.
            while (StringCipherState.index < encrypted.size) {
                iBuilder[0] = encrypted[StringCipherState.index]
                iBuilder[1] = encrypted[StringCipherState.index + 1]

                // sum starts at 58224 and falls by 40503 each round, ending at -589824 after 16
                // rounds; toChar cuts each Int result to 16 bits.
                var sum = 58224
                for (round in 0 until 16) {
                    // The second char is updated first using the first, then the first is updated
                    // using the new second.
                    iBuilder[1] = (iBuilder[1].code - ((iBuilder[0].code + sum) xor
                            ((iBuilder[0].code shl 4) + keyTwo.code) xor
                            ((iBuilder[0].code ushr 5) + keyFour.code))).toChar()
                    iBuilder[0] = (iBuilder[0].code - ((iBuilder[1].code + sum) xor
                            ((iBuilder[1].code shl 4) + keyOne.code) xor
                            ((iBuilder[1].code ushr 5) + keyThree.code))).toChar()
                    sum -= 40503
                }

                decryptedBuilder[StringCipherState.index] = iBuilder[0]
                decryptedBuilder[StringCipherState.index + 1] = iBuilder[1]

                StringCipherState.index += 2
            }

            String(decryptedBuilder, 0, length)
        }
    }
}
