/*
 * Translates a payment-execution error code into a MakeConsentPaymentState. fromErrorCode finds
 * the entry, or null for a null or unlisted code. getMakePaymentErrorState then builds the state,
 * giving each one only the arguments it uses: redirect URL, client name or amount. Several codes
 * also appear in PaymentConsentErrors, but the two enums map them to different state types.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentGenericError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentInfrastructureError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentInsufficientBalanceError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentInsufficientLimitError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentNoBalanceError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentSameAccountError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentTimeOutError
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrZero

internal enum class MakePaymentConsentErrors(val errorCode: String){
    MAKE_PAYMENT_CONSENT_TIME_OUT("OPB3U001"),
    MAKE_PAYMENT_GENERIC_ERROR("OPB3R002"),
    MAKE_PAYMENT_INSUFFICIENT_BALANCE("OPB3W010"),
    MAKE_PAYMENT_INSUFFICIENT_LIMIT("OPB3W011"),
    MAKE_PAYMENT_SAME_ACCOUNT("OPB3W012"),
    MAKE_PAYMENT_INFRASTRUCTURE_ERROR("OPB3W013");

    /**
     * All three arguments default to null, so callers pass only what the resulting state needs.
     * The when is exhaustive, so adding an entry forces a new branch here.
     */
    fun getMakePaymentErrorState(value: Double? = null,
                                 redirectUrl: String? = null,
                                 clientName: String? = null): MakeConsentPaymentState {
        return when(this){
            MAKE_PAYMENT_CONSENT_TIME_OUT -> MakeConsentPaymentTimeOutError(redirectUrl)
            MAKE_PAYMENT_GENERIC_ERROR -> MakeConsentPaymentGenericError()
            MAKE_PAYMENT_INSUFFICIENT_BALANCE -> {
                // When value.isNullOrZero() is true, the no-balance state is chosen and the amount
                // is dropped; otherwise value goes into the insufficient-balance state.
                if (value.isNullOrZero()) MakeConsentPaymentNoBalanceError(clientName, redirectUrl)
                else MakeConsentPaymentInsufficientBalanceError(value, clientName, redirectUrl)
            }
            MAKE_PAYMENT_INSUFFICIENT_LIMIT -> MakeConsentPaymentInsufficientLimitError(clientName, redirectUrl)
            MAKE_PAYMENT_SAME_ACCOUNT -> MakeConsentPaymentSameAccountError()
            MAKE_PAYMENT_INFRASTRUCTURE_ERROR -> MakeConsentPaymentInfrastructureError()
        }
    }

    companion object{
        fun fromErrorCode(errorCode: String?) = values().firstOrNull { it.errorCode == errorCode }
    }
}
