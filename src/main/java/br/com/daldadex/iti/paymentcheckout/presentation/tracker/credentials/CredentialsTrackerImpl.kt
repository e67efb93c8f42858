package br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics

class CredentialsTrackerImpl(private val analytics: PaymentCheckoutAnalytics,
                             ) : CredentialsTracker {

    override fun viewCredentials() {
        analytics.trackScreen(
            "Credenciais",
            "PagarPessoas")
    }

    override fun goBack() {
        analytics.track(
            "Voltar",
            "Credenciais",
            "PagarPessoas",
        )
    }

    override fun clickBanner() {
        analytics.track(
            "Banner",
            "Credenciais",
            "PagarPessoas",
        )
    }

    override fun viewBalance() {
        analytics.track(
            "VerSaldo",
            "Credenciais",
            "PagarPessoas")
    }

    override fun openItiCredential() {
        analytics.track(
            "CredencialContaIti",
            "Credenciais",
            "PagarPessoas")
    }

    override fun openCardCredential() {
        analytics.track(
            "CredencialCartao",
            "Credenciais",
            "PagarPessoas")
    }

    override fun addCard() {
        analytics.track(
            "AdicionarCartao",
            "Credenciais",
            "PagarPessoas")
    }


    override fun continuePayment() {
        analytics.track(
            "ContinuarPagamento",
            "Credenciais",
            "PagarPessoas")
    }


    override fun registerCard() {
        analytics.track(
            "CadastrarCartao",
            "Credenciais",
            "PagarPessoas")
    }

    override fun schedulePayment() {
        analytics.track(
            "AgendarPagamento",
            "Credenciais",
            "PagarPessoas")
    }
}
