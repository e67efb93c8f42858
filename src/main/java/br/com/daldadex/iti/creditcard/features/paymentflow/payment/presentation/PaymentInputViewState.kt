/*
 * States emitted by PaymentInputViewModel: loading, generic or network failure, or success
 * carrying the invoice response paired with the INVOICE_PAYMENT toggle data.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentInfoResponse

sealed class PaymentInputViewState {
    object OnLoading: PaymentInputViewState()
    object OnError: PaymentInputViewState()
    object OnNetworkError: PaymentInputViewState()
    data class OnSuccess(val remoteData: Pair<PaymentInfoResponse, ToggleData>): PaymentInputViewState()
}
