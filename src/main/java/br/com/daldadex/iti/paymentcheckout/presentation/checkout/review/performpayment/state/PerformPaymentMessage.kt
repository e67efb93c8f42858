package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Data class to represent the [PerformPaymentDataState] for the message data.
 *
 * @property message the [String] associated to the message
 */
data class PerformPaymentMessage(val message: String) : PerformPaymentDataState()
