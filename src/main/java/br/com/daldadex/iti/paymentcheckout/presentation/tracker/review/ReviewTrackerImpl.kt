/*
 * Reports review-screen activity to PaymentCheckoutAnalytics, passing each action label followed
 * by "Revisao" and "PagarPessoas". viewReview and showTemporaryNoticeModal go through trackScreen,
 * and the other callbacks go through trackEvent. trackReviewEvent alone builds its label at run
 * time with the companion's decodeString. That function keeps its loop index and working values in
 * the shared DecodeState4 object, so it holds DecodeState4.lock while it runs.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.review

import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics
import crypto.DecodeState4

class ReviewTrackerImpl(
    private val analytics: PaymentCheckoutAnalytics
) : ReviewTracker {

    /**
     * The label comes from decodeString, called with an empty encoded array and with lengths and
     * offsets computed from platform constants at call time. intern() then makes repeated calls
     * share one String instance.
     */
    override fun trackReviewEvent() {
        analytics.trackEvent(
            decodeString(
                View.MeasureSpec.getMode(0) + 7,
                KeyEvent.getModifierMetaStateMask().toByte() + 116,
                false,
                charArrayOf(),
                3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            ).intern(),
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun writeMessage() {
        analytics.trackEvent(
            "EscreverMensagem",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun editMessage() {
        analytics.trackEvent(
            "EditarMensagem",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun viewReview() {
        analytics.trackScreen(
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun transfer() {
        analytics.trackEvent(
            "Transferir",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun schedule() {
        analytics.trackEvent(
            "Agendar",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun close() {
        analytics.trackEvent(
            "Fechar",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun changeCredential() {
        analytics.trackEvent(
            "TrocarCredencial",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun editDate() {
        analytics.trackEvent(
            "EditarData",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun goBack() {
        analytics.trackEvent(
            "Voltar",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun showTemporaryNoticeSummary() {
        analytics.trackEvent(
            "ResumoAvisoTemporario",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun showTemporaryNoticeModal() {
        // This one is reported as a screen, unlike showTemporaryNoticeSummary, which is sent as an
        // event.
        analytics.trackScreen(
            "ModalAvisoTemporario",
            "Revisao",
            "PagarPessoas"
        )
    }

    override fun closeModal() {
        analytics.trackEvent(
            "FecharModal",
            "Revisao",
            "PagarPessoas"
        )
    }

    companion object {
        /**
         * This value is subtracted from every decoded char after the offset is added. Because it
         * is a mutable var, changing it alters every later decode.
         */
        private var decodeOffset: Int = 14

        // Decodes an obfuscated string literal: shifts each char, rotates the result and optionally reverses it.
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, encoded: CharArray, rotation: Int): String {
            // All loop state lives in DecodeState4, so the lock keeps concurrent decodes from
            // overwriting each other's index, current char and rotation.
            synchronized(DecodeState4.lock) {
                var chars = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = encoded[DecodeState4.index]
                    // Each output char is the encoded char plus offset minus decodeOffset. For
                    // example, 'a' (97) with offset 20 and decodeOffset 14 gives 103, which is
                    // 'g'. encoded must hold at least length chars.
                    chars[DecodeState4.index] = DecodeState4.current + offset
                    chars[DecodeState4.index] -= decodeOffset
                    DecodeState4.index++
                }
                // A positive rotation turns the array left: the first rotation chars move to the
                // end, so "abcde" with rotation 2 becomes "cdeab". rotation must not exceed
                // length, or arraycopy throws.
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    // The copy is needed because both arraycopy calls write into chars while
                    // reading from the unshifted order.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
                }
                // Reversal runs after rotation, so "cdeab" reversed becomes "baedc".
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
