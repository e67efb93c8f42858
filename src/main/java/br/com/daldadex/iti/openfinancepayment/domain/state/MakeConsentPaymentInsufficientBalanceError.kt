/*
 * An insufficient-balance failure. Every field is nullable, so consumers must handle a missing
 * balance, name or redirect URL.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

data class MakeConsentPaymentInsufficientBalanceError(
    val balance: Double?,
    val clientName: String?,
    val redirectUrl: String?
) : MakeConsentPaymentState()
