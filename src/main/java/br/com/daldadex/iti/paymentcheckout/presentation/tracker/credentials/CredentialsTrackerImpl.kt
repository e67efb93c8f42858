/*
 * Reports credentials-screen analytics through PaymentCheckoutAnalytics, with "Credenciais" and
 * "PagarPessoas" hardcoded in every call. No method takes a page argument, because every event
 * here belongs to this one screen. Each action differs only by its first, event-specific label.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics

class CredentialsTrackerImpl(private val analytics: PaymentCheckoutAnalytics,
                             ) : CredentialsTracker {

    /**
     * The screen view sends only the screen name and "PagarPessoas", the same two-value shape the
     * completion tracker uses.
     */
    override fun viewCredentials() {
        analytics.trackScreen(
            "Credenciais",
            "PagarPessoas")
    }

    /**
     * For example, goBack() sends trackEvent("Voltar", "Credenciais", "PagarPessoas"). Every other
     * action method follows this shape.
     */
    override fun goBack() {
        analytics.trackEvent(
            "Voltar",
            "Credenciais",
            "PagarPessoas",
        )
    }

    override fun clickBanner() {
        analytics.trackEvent(
            "Banner",
            "Credenciais",
            "PagarPessoas",
        )
    }

    override fun viewBalance() {
        analytics.trackEvent(
            "VerSaldo",
            "Credenciais",
            "PagarPessoas")
    }

    override fun openItiCredential() {
        analytics.trackEvent(
            "CredencialContaIti",
            "Credenciais",
            "PagarPessoas")
    }

    override fun openCardCredential() {
        analytics.trackEvent(
            "CredencialCartao",
            "Credenciais",
            "PagarPessoas")
    }

    /**
     * addCard and registerCard send different labels, so analytics counts them as separate events.
     */
    override fun addCard() {
        analytics.trackEvent(
            "AdicionarCartao",
            "Credenciais",
            "PagarPessoas")
    }


    override fun continuePayment() {
        analytics.trackEvent(
            "ContinuarPagamento",
            "Credenciais",
            "PagarPessoas")
    }


    override fun registerCard() {
        analytics.trackEvent(
            "CadastrarCartao",
            "Credenciais",
            "PagarPessoas")
    }

    override fun schedulePayment() {
        analytics.trackEvent(
            "AgendarPagamento",
            "Credenciais",
            "PagarPessoas")
    }
}
