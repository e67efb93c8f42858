package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Data class to represent the [PerformPaymentDataState] for the endToEndId data.
 *
 * @property endToEndId the [String] of the endToEndId of the payment
 */
data class PerformPaymentEndToEndId(val endToEndId: String?) : PerformPaymentDataState()
