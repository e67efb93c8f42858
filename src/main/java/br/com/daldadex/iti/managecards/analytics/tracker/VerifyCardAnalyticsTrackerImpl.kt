/*
 * Sends verify-card analytics by building actions or states with ManageCardsBaseTracker and
 * passing them to ItauAnalytics.track. Companion counters shared by all instances are updated
 * around each call, and trackStartVerification uses their parity to choose a branch. The state
 * name in trackVerificationEvent comes from decrypt, which shifts, rotates and optionally reverses
 * chars under the DecodeState4 lock.
 */
package br.com.daldadex.iti.managecards.analytics.tracker

import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.iti.managecards.analytics.ManageCardsBaseTracker
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import crypto.DecodeState4

class VerifyCardAnalyticsTrackerImpl(
    private val tracker: ManageCardsBaseTracker,
    private val analytics: ItauAnalytics,
) : VerifyCardAnalyticsTracker {

    override fun trackStartVerification() {
        // With the initial flowIndex of 0, step is 9, which is odd, so the first branch passes
        // ComoFunciona directly as the vararg.
        val step = flowIndex + 9
        flowCounter = step % 128
        val action: Action = if (step % 2 != 0) {
            tracker.buildAction("VerificarCartao:ComecarVerificacao", "ComoFunciona")
        } else {
            val names = emptyArray<String>()
            names[0] = "ComoFunciona"
            tracker.buildAction("VerificarCartao:ComecarVerificacao", *names)
        }
        analytics.track(action)
    }

    override fun trackVerificationEvent() {
        flowCounter = (flowIndex + 63) % 128
        analytics.track(
            tracker.buildState(
                decrypt(
                    Color.blue(0) + 7,
                    KeyEvent.keyCodeFromString("") + 121,
                    false,
                    charArrayOf(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                ).intern()
            )
        )
        flowCounter = (flowIndex + 101) % 128
    }

    override fun trackPaymentSuccess() {
        flowIndex = (flowCounter + 61) % 128
        analytics.track(tracker.buildState("SucessoContinuarPagamento"))
    }

    override fun trackHowItWorks() {
        flowIndex = (flowCounter + 5) % 128
        analytics.track(tracker.buildState("ComoFunciona"))
        flowIndex = (flowCounter + 101) % 128
    }

    companion object {
        /**
         * Subtracted from every char after shift is added, so each char changes by shift minus 16
         * in total.
         */
        private var charOffset = 16

        // Control-flow counters shared by all tracking calls.
        private var flowCounter = 1
        private var flowIndex = 0

        // Decodes an obfuscated string constant.
        private fun decrypt(length: Int, shift: Int, reverse: Boolean, data: CharArray, rotation: Int): String {
            synchronized(DecodeState4.lock) {
                var chars = CharArray(length)
                DecodeState4.index = 0
                // The data array must hold at least length chars. The DecodeState4 fields are
                // shared scratch storage, which is why the lock wraps the whole decode.
                while (DecodeState4.index < length) {
                    DecodeState4.current = data[DecodeState4.index]
                    chars[DecodeState4.index] = DecodeState4.current + shift
                    chars[DecodeState4.index] -= charOffset
                    DecodeState4.index++
                }
                // Rotates left by rotation places; for example, with length 4 and rotation 1, abcd
                // becomes bcda. Rotation must not exceed length.
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
                }
                // Reversal runs after rotation, and the two steps do not commute. For example,
                // abcd with rotation 1 and reverse gives adcb.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    chars = reversed
                }
                return String(chars)
            }
        }
    }
}
