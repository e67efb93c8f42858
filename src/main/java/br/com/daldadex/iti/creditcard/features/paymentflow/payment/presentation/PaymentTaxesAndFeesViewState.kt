/*
 * Lists the states the fees screen can show: loading, a network failure, any other failure, or
 * success carrying the RatesResponse.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse

sealed class PaymentTaxesAndFeesViewState {
    object OnLoading: PaymentTaxesAndFeesViewState()
    object OnNetworkError: PaymentTaxesAndFeesViewState()
    object OnError: PaymentTaxesAndFeesViewState()

    data class OnSuccess(
        val response: RatesResponse
    ): PaymentTaxesAndFeesViewState()
}
