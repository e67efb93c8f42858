/*
 * Sends onboarding analytics events. Each public method builds one action or state through
 * ManageCardsBaseTracker and hands it to ItauAnalytics.track. Around those calls the methods
 * update two counters held in the companion object, so their values carry across every instance
 * and call. trackOnboardingComplete reads the counters to pick how its state is built, and its
 * names come from decrypt, a keyed block routine run under a shared lock.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

import android.graphics.Color
import br.com.daldadex.iti.managecards.analytics.ManageCardsBaseTracker
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import crypto.CipherState2

class OnboardingAnalyticsTrackerImpl(
    private val tracker: ManageCardsBaseTracker,
    private val analytics: ItauAnalytics,
) : OnboardingAnalyticsTracker {

    override fun trackOnboardingStart() {
        flowCounter = (flowIndex + 5) % 128
        analytics.track(tracker.buildAction("ContinuarOnboarding"))
    }

    override fun trackOnboardingSkip() {
        flowCounter = (flowIndex + 33) % 128
        analytics.track(tracker.buildAction("Continuar2Onboarding"))
        flowCounter = (flowIndex + 95) % 128
    }

    override fun trackOnboardingError() {
        flowCounter = (flowIndex + 117) % 128
        analytics.track(tracker.buildAction("VerCartoesOnboarding"))
        flowCounter = (flowIndex + 25) % 128
    }

    override fun trackOnboardingComplete() {
        // The stored index is reduced modulo 128, but the unreduced sum picks the branch. With the
        // initial flowCounter of 1, step is 46, which is even, so the first branch runs.
        val step = flowCounter + 45
        flowIndex = step % 128
        val state: State = if (step % 2 == 0) {
            tracker.buildState(decrypt(10 - Color.red(0), intArrayOf()).intern())
        } else {
            val names = emptyArray<String>()
            names[0] = decrypt(Color.red(0) * 100, intArrayOf()).intern()
            tracker.buildState(*names)
        }
        analytics.track(state)
        val next = flowCounter + 89
        flowIndex = next % 128
        if (next % 2 != 0) {
            88 / 0
        }
    }

    companion object {
        // Control-flow counters shared by all tracking calls.
        private var flowIndex = 0
        private var flowCounter = 1

        /**
         * Cloned on each decrypt call so that permuteKeys changes only the copy. The rounds read
         * entries 0 to 17.
         */
        private var cipherKeys = intArrayOf()

        // Decodes an obfuscated string constant.
        private fun decrypt(length: Int, data: IntArray): String {
            // The CipherState2 fields are scratch storage shared by all callers, so the lock keeps
            // concurrent decodes from overwriting index, left and right.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                val output = CharArray(data.size shl 1)
                val keys = cipherKeys.clone()
                CipherState2.index = 0
                // Each pass consumes two ints as one block. The high and low 16 bits of each int
                // become chars, and those chars rejoin into 32-bit left and right halves, so data
                // must hold an even count.
                while (CipherState2.index < data.size) {
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKeys(keys)
                    // Each of the sixteen rounds XORs left with a key and XORs roundFunction of
                    // left into right, then swaps the halves. The swap after the loop undoes the
                    // last one before keys 16 and 17 are applied.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(keys)
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                return String(output, 0, length)
            }
        }
    }
}
