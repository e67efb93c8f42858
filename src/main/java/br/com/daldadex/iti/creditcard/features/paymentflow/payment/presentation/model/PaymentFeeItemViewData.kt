/*
 * A fee view entry that pairs a nullable name with a nullable value string.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

data class PaymentFeeItemViewData(
  val name: String?,
  val value: String?
): PaymentFeeViewData()
