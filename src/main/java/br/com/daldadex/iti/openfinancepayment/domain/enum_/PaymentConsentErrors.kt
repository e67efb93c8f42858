/*
 * Maps error codes from the payment-consent step to PaymentConsentState values. fromErrorCode
 * returns the matching entry, or null for a null or unlisted code. getPaymentConsentErrorState
 * then builds the state. Some states are used without arguments, while others take the redirect
 * URL, the client name or the numeric value.
 */
package br.com.daldadex.iti.openfinancepayment.domain.enum_

import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNullOrZero

internal enum class PaymentConsentErrors(val errorCode: String){
    PAYMENT_CONSENT_BALANCE_ERROR("OPB3W010"),
    PAYMENT_CONSENT_LIMIT_ERROR("OPB3W011"),
    PAYMENT_CONSENT_TIMEOUT_ERROR("OPB3U001"),
    PAYMENT_CONSENT_INCOMPATIBLE_DOCUMENT("OPB3W001"),
    PAYMENT_CONSENT_SAME_ACCOUNT("OPB3W012"),
    PAYMENT_CONSENT_INFRASTRUCTURE_ERROR("OPB3W013"),
    OPEN_FINANCE_UNAVAILABLE("OPB3W005"),
    OPEN_FINANCE_TOGGLE_VALUE("OPB3W006"),
    OPEN_BANKING_UNAVAILABLE_TIME("OPB3W004"),
    OPEN_BANKING_GENERIC_ERROR("OPB3R002");

    /**
     * The single value parameter is read differently per entry: as a balance, as an available
     * limit or as the toggle value.
     */
    fun getPaymentConsentErrorState(value: Double? = null,
                                    redirectUrl: String? = null,
                                    clientName: String? = null): PaymentConsentState {
        return when(this){
            PAYMENT_CONSENT_BALANCE_ERROR -> {
                // The check is negated here, so the branches appear in the opposite order from
                // MakePaymentConsentErrors but choose the same way. When isNullOrZero() is false,
                // the value becomes the balance; otherwise the no-balance state gets only the
                // redirect URL.
                if (!value.isNullOrZero()) PaymentConsentState.PaymentConsentInsufficientBalanceErrorState(
                    balance = value,
                    redirectUrl = redirectUrl)
                else PaymentConsentState.PaymentConsentNoBalanceErrorState(redirectUrl = redirectUrl)
            }
            // Passes value unchecked, so the limit can be null.
            PAYMENT_CONSENT_LIMIT_ERROR -> PaymentConsentState.PaymentConsentInsufficientLimitErrorState(limitAvailable = value,
                redirectUrl = redirectUrl)
            PAYMENT_CONSENT_TIMEOUT_ERROR -> PaymentConsentState.PaymentConsentTimeOutState(redirectUrl = redirectUrl)
            PAYMENT_CONSENT_INCOMPATIBLE_DOCUMENT -> PaymentConsentState.PaymentConsentIncompatibleDocumentError(clientName)
            PAYMENT_CONSENT_SAME_ACCOUNT -> PaymentConsentState.PaymentConsentSameAccountErrorState
            PAYMENT_CONSENT_INFRASTRUCTURE_ERROR -> PaymentConsentState.PaymentConsentInfrastructureErrorState(redirectUrl)
            OPEN_FINANCE_UNAVAILABLE -> PaymentConsentState.OpenFinanceUnavailable
            OPEN_FINANCE_TOGGLE_VALUE -> PaymentConsentState.OpenFinanceToggleValue(value)
            OPEN_BANKING_UNAVAILABLE_TIME -> PaymentConsentState.OpenBankingUnavailableTime
            OPEN_BANKING_GENERIC_ERROR -> PaymentConsentState.PaymentConsentGenericErrorState
        }
    }

    companion object{
        fun fromErrorCode(errorCode: String?) = values().firstOrNull { it.errorCode == errorCode }
    }
}
