/*
 * Cancel-consent result whose fields all default to null, so any subset may be supplied.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

data class CancelConsentPaymentBO(

	val status: String? = null,
	val resumeCode: String? = null,
	val redirectUrl: String? = null,
	val cancelConsentPaymentError: CancelConsentPaymentError? = null
)
