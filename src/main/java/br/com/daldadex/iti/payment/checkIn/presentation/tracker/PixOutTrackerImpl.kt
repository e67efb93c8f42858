/*
 * Sends analytics for those actions, using accountIdentifier as the second path section after
 * "PagarPessoas".
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

import br.com.daldadex.iti.payment.checkIn.init.analytics.PaymentCheckInAnalytics

class PixOutTrackerImpl(
    private val analytics: PaymentCheckInAnalytics
) : PixOutTracker {

    /**
     * Only ever assigned an empty string here, so every path sends an empty second section. Cancel
     * and reset clear it only after sending their page.
     */
    private var accountIdentifier = ""

    override fun trackCancelFlow() {
        analytics.sendPage("PagarPessoas","")
        accountIdentifier = ""
    }

    override fun trackBackToHome() {
        analytics.sendPath(listOf("PagarPessoas",accountIdentifier),"VoltarHome")
    }

    override fun trackPayAccount() {
        analytics.sendPath(listOf("PagarPessoas", accountIdentifier), "PagarConta")
    }

    override fun trackUseTedAccount() {
        analytics.sendPath(listOf("PagarPessoas",accountIdentifier),"UsarAgContaViaTED")
    }

    override fun resetSelection() {
        analytics.sendPage("PagarPessoas","")
        accountIdentifier = ""
    }

    companion object
}
