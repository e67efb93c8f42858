package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentDetails

/**
 * Data class to represent the [PerformPaymentDataState] for the payment details data.
 *
 * @property paymentDetails the [PaymentDetails] of the payment
 */
data class PerformPaymentPaymentDetails(val paymentDetails: PaymentDetails?) : PerformPaymentDataState()
