/*
 * Sends contract-management analytics to AfterSalesAnalytics, with each public method passing one
 * fixed category and label to either trackEvent or trackView. All but two methods use the
 * "CreditoGestao" category; the two error methods use "Credito". One label is not a literal but is
 * rebuilt at call time by the companion's decryptString, which runs under StringCipher.lock
 * because it steps through StringCipher's shared index and position fields.
 */
package br.com.daldadex.iti.feature.ui.contractmanagement

import android.text.TextUtils
import br.com.daldadex.iti.feature.tracker.AfterSalesAnalytics
import cipher.StringCipher

class AfterSalesContractManagementTracker(tracker: AfterSalesAnalytics) {

    private val analytics = tracker

    fun trackContractManagement() {
        // Sends the category with an empty label, unlike every other method here.
        analytics.trackEvent("CreditoGestao","")
    }

    fun trackBoleto() {
        analytics.trackEvent("CreditoGestao","Boleto")
    }

    fun trackOverdue() {
        analytics.trackEvent("CreditoGestao","EmAtraso")
    }

    fun trackHelp() {
        analytics.trackEvent("CreditoGestao","Ajuda")
    }

    fun trackDecryptedEvent() {
        // The label is rebuilt on each call and interned, so repeated calls hand the tracker the
        // pooled String instance.
        val event = decryptString(TextUtils.indexOf("", ""), charArrayOf()).intern()

        analytics.trackEvent("CreditoGestao", event)
    }

    fun trackConfirmCancellation() {
        // The cancellation, payment-option and automatic-debit methods go through trackView rather
        // than trackEvent.
        analytics.trackView("CreditoGestao", "ConfirmaCancelamento")
    }

    fun trackAcceptCancellation() {
        analytics.trackView("CreditoGestao", "AceitaCancelamento")
    }

    fun trackRejectCancellation() {
        analytics.trackView("CreditoGestao", "NaoAceitaCancelamento")
    }

    fun trackPaymentOptions() {
        analytics.trackView("CreditoGestao", "OpçõesDePagamentos")
    }

    fun trackAutomaticDebit() {
        analytics.trackView("CreditoGestao", "DebitoAutomatico")
    }

    fun trackInternetPasswordError() {
        // Uses the broader "Credito" category, as does trackOfferApiError.
        analytics.trackEvent("Credito","ErroInternetSenha")
    }

    fun trackOfferApiError() {
        analytics.trackEvent("Credito","ErroAPIOferta")
    }

    fun trackPaymentsMade() {
        analytics.trackEvent("CreditoGestao","PagamentosFeitos")
    }

    fun trackHelpChat() {
        analytics.trackEvent("CreditoGestao","Ajuda:Chat")
    }

    fun trackUpcomingPayments() {
        analytics.trackEvent("CreditoGestao","ProximosPagamentos")
    }

    fun trackOverdueTimeError() {
        analytics.trackEvent("CreditoGestao","EmAtraso:ErroHorario")
    }

    companion object {
        private const val CIPHER_KEY = -189386265117348512L

        // Decodes an obfuscated string literal; the first four chars of the decoded buffer are the seed.
        private fun decryptString(offset: Int, encrypted: CharArray): String {
            // The lock is needed because index and position are shared static fields, so two
            // threads decoding at once would corrupt each other's loop.
            synchronized(StringCipher.lock) {
                val chars = StringCipher.decrypt(CIPHER_KEY, encrypted, offset)
                // Starts past the first four chars, which are never rewritten and key every later
                // char.
                StringCipher.index = 4
                while (StringCipher.index < chars.size) {
                    StringCipher.position = StringCipher.index - 4
                    // For example, at index 6 (position 2), the char is XORed with chars[2] and
                    // with 2 * CIPHER_KEY, and only the low 16 bits survive the toInt().toChar()
                    // narrowing.
                    chars[StringCipher.index] = (chars[StringCipher.index].code.toLong() xor
                            chars[StringCipher.index % 4].code.toLong() xor
                            (StringCipher.position * CIPHER_KEY)).toInt().toChar()
                    StringCipher.index++
                }
                // The four key chars are dropped from the result.
                return String(chars, 4, chars.size - 4)
            }
        }
    }
}
