/*
 * Holds an optional balance and order id to copy onto payment details.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity

data class PaymentDetailsCredentials(
    val balance: Double? = null,
    val orderId: String? = null
)
