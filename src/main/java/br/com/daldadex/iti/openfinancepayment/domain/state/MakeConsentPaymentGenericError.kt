/*
 * A generic failure of making a consent payment. Its cause is optional and defaults to null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.state

data class MakeConsentPaymentGenericError(
    val error: Throwable? = null
) : MakeConsentPaymentState()
