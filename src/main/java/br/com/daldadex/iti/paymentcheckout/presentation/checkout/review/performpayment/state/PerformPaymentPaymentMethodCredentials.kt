package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.entity.PaymentMethodCredentials

/**
 * Data class to represent the [PerformPaymentDataState] for the payment method credentials data.
 *
 * @property paymentMethodCredentials the [PaymentMethodCredentials] of the payment
 */
data class PerformPaymentPaymentMethodCredentials(val paymentMethodCredentials: PaymentMethodCredentials) : PerformPaymentDataState()
