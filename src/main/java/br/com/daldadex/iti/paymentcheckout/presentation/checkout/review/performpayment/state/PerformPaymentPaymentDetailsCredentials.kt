package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.PaymentDetailsCredentials

/**
 * Data class to represent the [PerformPaymentDataState] for the payment details credentials data.
 *
 * @property paymentDetailsCredentials the [PaymentDetailsCredentials] of the payment
 */
data class PerformPaymentPaymentDetailsCredentials(
    val paymentDetailsCredentials: PaymentDetailsCredentials
) : PerformPaymentDataState()
