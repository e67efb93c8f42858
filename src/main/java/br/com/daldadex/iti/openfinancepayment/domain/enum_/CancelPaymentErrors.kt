/*
 * Maps a backend error code to a cancel-payment error and turns it into a
 * CancelConsentPaymentState carrying the redirect URL.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

import br.com.daldadex.iti.openfinancepayment.domain.state.CancelConsentPaymentState

enum class CancelPaymentErrors(val errorCode: String) {
    CANCEL_PAYMENT_TIMEOUT_ERROR("OPB3U001");

    fun getCancelPaymentErrorState(redirectUrl: String?): CancelConsentPaymentState {
        return when(this){
            CANCEL_PAYMENT_TIMEOUT_ERROR -> CancelConsentPaymentState.CancelConsentPaymentTimeOutError(redirectUrl)
        }
    }

    companion object{
        /**
         * Returns null for a null or unlisted code.
         */
        fun fromErrorCode(errorCode: String?) = CancelPaymentErrors.values().firstOrNull { it.errorCode == errorCode }
    }
}
