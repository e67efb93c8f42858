/*
 * A fee view entry that holds only a nullable title string.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model

data class PaymentFeeHeaderViewData(
    val title: String?
): PaymentFeeViewData()
