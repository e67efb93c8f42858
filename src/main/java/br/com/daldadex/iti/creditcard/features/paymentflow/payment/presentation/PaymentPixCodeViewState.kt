/*
 * States for a Pix code screen: an Init state separate from loading, plus loading, generic or
 * network failure, and success. The success PixCodeViewData may be null, so consumers must handle
 * that case.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PixCodeViewData

sealed class PaymentPixCodeViewState {
    object Init: PaymentPixCodeViewState()
    object OnLoading: PaymentPixCodeViewState()
    object OnError: PaymentPixCodeViewState()
    object OnNetworkError: PaymentPixCodeViewState()
    data class OnSuccess(val pixCodeResponse: PixCodeViewData?): PaymentPixCodeViewState()
}
