/*
 * The states of the bank slip screen: initial, loading, a generic failure, a network failure, and
 * success holding the bank slip the server returned.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse

sealed class PaymentBankSlipViewState {
    object Init : PaymentBankSlipViewState()
    object OnLoading : PaymentBankSlipViewState()
    object OnError : PaymentBankSlipViewState()
    object OnNetworkError : PaymentBankSlipViewState()
    data class OnSuccess(val bankSlipResponse: PaymentBankSlipResponse) : PaymentBankSlipViewState()
}
