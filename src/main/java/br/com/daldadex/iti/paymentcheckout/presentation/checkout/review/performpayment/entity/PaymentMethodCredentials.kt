/*
 * Holds an optional payment type, card id and fee to copy onto payment details.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity

data class PaymentMethodCredentials(
    val type: String? = null,
    val cardUuid: String? = null,
    val feeAmount: Double? = null
)
