package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Data class to represent the [PerformPaymentDataState] for the amount data.
 *
 * @property amount the [Double] associated to the amount of the payment
 */
data class PerformPaymentAmount(val amount: Double?) : PerformPaymentDataState()
