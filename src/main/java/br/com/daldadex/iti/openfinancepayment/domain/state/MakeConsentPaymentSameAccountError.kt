/*
 * A same-account failure with an optional cause that defaults to null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

data class MakeConsentPaymentSameAccountError(
    val error: Throwable? = null
) : MakeConsentPaymentState()
