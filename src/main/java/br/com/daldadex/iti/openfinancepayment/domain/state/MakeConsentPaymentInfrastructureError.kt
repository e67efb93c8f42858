/*
 * An infrastructure failure of making a consent payment, with an optional cause that defaults to
 * null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

data class MakeConsentPaymentInfrastructureError(
    val error: Throwable? = null
) : MakeConsentPaymentState()
