/*
 * Sends the dynamic-CVV onboarding step to analytics and holds a private decoder for character
 * pairs, keyed by four characters that the companion's init sets. Each call rewrites the
 * companion's branchState from branchSeed for the parity checks. branchSeed is only read here, so
 * the sums are fixed, and each check shown comes out even. Decoding holds a lock while it moves a
 * shared index, so decodes that use that state run one at a time.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker
import cipher.StringCipherState

class CardsTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {
    companion object {
        // Counters driving the opaque branch checks
        private var branchSeed: Int = 1
        private var branchState: Int = 0

        private var lowLeftKey: Char = 0.toChar()
        private var highLeftKey: Char = 0.toChar()
        private var lowRightKey: Char = 0.toChar()
        private var highRightKey: Char = 0.toChar()

        /**
         * Runs once when the class loads, so the keys are set before any instance can decode. With
         * branchSeed 1, y is 80, which is even, so the branch is skipped.
         */
        init {
            initCipherKeys2()
            val y = 79 + branchSeed
            branchState = y % 128
            if (y % 2 != 0) {
                val missing: Array<Any>? = null
                missing!!.size
            }
        }

        private fun initCipherKeys2() {
            highRightKey = '\uBE41'
            lowLeftKey = '\u21DB'
            highLeftKey = '\u6A52'
            lowRightKey = '\u0A9A'
        }
    }

    fun trackOnboardingStep(step: Int) {
        val x = 85 + branchSeed
        branchState = x % 128
        try {
            // The step is reported one-based: step 0 is sent with suffix 1 and step 2 with suffix
            // 3.
            analytics.trackEvent("CartaoCred", "onboarding-cvv-dinamico-" + (step + 1))
            val x2 = 23 + branchSeed
            branchState = x2 % 128
            if (x2 % 2 != 0) {
                val missing: Array<Any>? = null
                missing!!.size
            }
        } catch (e: Exception) {
            throw e
        }
    }

    // Decodes character pairs with 16 rounds of a TEA-style cipher
    private fun decodeString(length: Int, encodedBytes: CharArray): String {
        // StringCipherState.index is shared mutable state, so the whole decode holds its lock to
        // stop other users from moving the index mid-loop.
        synchronized(StringCipherState.lock) {
            val decoded = CharArray(encodedBytes.size)
            StringCipherState.index = 0
            val pair = CharArray(2)

            // Two chars are read per pass, so encodedBytes must have an even size; with an odd
            // size the read at index + 1 runs past the end.
            while (StringCipherState.index < encodedBytes.size) {
                pair[0] = encodedBytes[StringCipherState.index]
                pair[1] = encodedBytes[StringCipherState.index + 1]

                var delta = 58224

                // Each round first rewrites the second char from the first using the high keys,
                // then rewrites the first from the new second using the low keys; toChar keeps
                // only the low 16 bits of each Int result.
                for (round in 0..15) {
                    pair[1] =
                        (pair[1].toInt() - (((pair[0].toInt() + delta) xor ((pair[0].toInt() shl 4) + highLeftKey.toInt())) xor ((pair[0].toInt() ushr 5) + highRightKey.toInt()))).toChar()
                    pair[0] =
                        (pair[0].toInt() - (((pair[1].toInt() + delta) xor ((pair[1].toInt() shl 4) + lowLeftKey.toInt())) xor ((pair[1].toInt() ushr 5) + lowRightKey.toInt()))).toChar()
                    // delta drops by the same step in each of the 16 rounds using Int arithmetic,
                    // so it goes negative after the second round.
                    delta -= 40503
                }

                decoded[StringCipherState.index] = pair[0]
                decoded[StringCipherState.index + 1] = pair[1]
                StringCipherState.index += 2
            }

            // Only the first length chars are returned, so length must not exceed
            // encodedBytes.size.
            return String(decoded, 0, length)
        }
    }
}
