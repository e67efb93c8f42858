/*
 * Forwards each message-screen callback to PaymentCheckoutAnalytics with fixed labels. Viewing is
 * reported through trackScreen, while going back and saving a message are reported through
 * trackEvent, with the action name placed before the same three context labels.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.message

import br.com.daldadex.iti.paymentcheckout.presentation.tracker.PaymentCheckoutAnalytics

class MessageTrackerImpl(
    private val analytics: PaymentCheckoutAnalytics
) : MessageTracker {

    override fun viewMessage() {
        analytics.trackScreen(
            "MensagemPix",
            "PagarPessoas",
            "Revisao"
        )
    }

    override fun goBack() {
        // The action name comes first, and the three labels after it match those in viewMessage,
        // so the event and the screen share one context.
        analytics.trackEvent(
            "Voltar",
            "MensagemPix",
            "PagarPessoas",
            "Revisao"
        )
    }

    override fun saveMessage() {
        analytics.trackEvent(
            "SalvarMensagem",
            "MensagemPix",
            "PagarPessoas",
            "Revisao"
        )
    }
}
