/*
 * A no-balance failure with the same optional fields as the insufficient-limit case.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

data class MakeConsentPaymentNoBalanceError(
    val clientName: String?,
    val redirectUrl: String?
) : MakeConsentPaymentState()
