/*
 * Records analytics for the screen shown when a boleto cannot be generated. Showing the screen is
 * sent through trackEvent, while each button tap is sent through trackError with the screen label
 * as category and the button name as message, so taps are grouped under that label.
 */
package br.com.daldadex.iti.creditcard.features.invoiceunavailableerror.tracker

import br.com.daldadex.iti.creditcard.common.tracker.CreditCardAnalytics
import br.com.daldadex.iti.creditcard.common.tracker.CreditCardTracker

class InvoiceUnavailableErrorTracker(private val analytics: CreditCardAnalytics) : CreditCardTracker(analytics) {

    /**
     * Unlike the tap methods below, this is filed under the card category, with the screen label
     * as the action.
     */
    fun trackBoletoError() {
        analytics.trackEvent(
            category = "CartaoCred",
            action = "ErroGerarBoleto"
        )
    }

    fun trackPayOtherWayClick() {
        analytics.trackError(
            category = "ErroGerarBoleto",
            message = "BtnPagarOutraForma"
        )
    }

    fun trackBoletoViaChatClick() {
        analytics.trackError(
            category = "ErroGerarBoleto",
            message = "BtnBoletoViaChat"
        )
    }

    fun trackBackClick() {
        analytics.trackError(
            category = "ErroGerarBoleto",
            message = "BtnVoltar"
        )
    }

    companion object
}
