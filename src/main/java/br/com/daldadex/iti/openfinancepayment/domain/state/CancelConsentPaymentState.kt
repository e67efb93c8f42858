/*
 * The three outcomes of cancelling a consent payment, matched exhaustively. The timeout case
 * carries a nullable redirect URL and the success case a nullable result.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.CancelConsentPaymentBO

sealed class CancelConsentPaymentState {
    data class CancelConsentPaymentTimeOutError(val redirectUrl: String?) : CancelConsentPaymentState()
    data class CancelConsentPaymentSuccess(val response: CancelConsentPaymentBO?) : CancelConsentPaymentState()

    object CancelConsentPaymentError : CancelConsentPaymentState()
}
