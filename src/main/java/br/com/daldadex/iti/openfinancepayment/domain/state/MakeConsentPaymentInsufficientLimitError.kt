/*
 * An insufficient-limit failure carrying an optional client name and redirect URL, but no balance.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

data class MakeConsentPaymentInsufficientLimitError(
    val clientName: String?,
    val redirectUrl: String?
) : MakeConsentPaymentState()
