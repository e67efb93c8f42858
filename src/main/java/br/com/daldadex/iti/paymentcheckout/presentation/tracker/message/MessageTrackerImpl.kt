package br.com.daldadex.iti.paymentcheckout.presentation.tracker.message

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics

class MessageTrackerImpl(
    private val analytics: PaymentCheckoutAnalytics
) : MessageTracker {

    override fun viewMessage() {
        analytics.trackScreenView(
            "MensagemPix",
            "PagarPessoas",
            "Revisao"
        )
    }

    override fun goBack() {
        analytics.trackAction(
            "Voltar",
            "MensagemPix",
            "PagarPessoas",
            "Revisao"
        )
    }

    override fun saveMessage() {
        analytics.trackAction(
            "SalvarMensagem",
            "MensagemPix",
            "PagarPessoas",
            "Revisao"
        )
    }
}
