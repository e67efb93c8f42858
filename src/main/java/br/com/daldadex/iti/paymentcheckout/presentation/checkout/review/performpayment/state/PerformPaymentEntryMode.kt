package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Data class to represent the [PerformPaymentDataState] for the entry mode data.
 *
 * @property entryMode the [String] associated to the entry mode of the payment
 */
data class PerformPaymentEntryMode(val entryMode: String?) : PerformPaymentDataState()
