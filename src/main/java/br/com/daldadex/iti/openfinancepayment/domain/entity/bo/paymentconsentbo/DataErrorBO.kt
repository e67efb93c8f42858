/*
 * Error payload carried in MakePaymentConsentBO.data; every field is nullable, with no defaults.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo

data class DataErrorBO(
	val errorCode: String?,
	val message: String?,
	val availableValue: Double?,
	val redirectUrl: String?,
	val clientName: String?
)
