/*
 * Result of making a payment consent: status, redirect URL and optional error data.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

data class MakePaymentConsentBO(
	val status: String?,
	val redirectUrl: String?,
	val data: DataErrorBO?
)
