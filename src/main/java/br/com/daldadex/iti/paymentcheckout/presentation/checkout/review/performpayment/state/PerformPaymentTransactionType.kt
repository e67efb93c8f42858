package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Data class to represent the [PerformPaymentDataState] for the transaction type data.
 *
 * @property transactionType the [String] associated to the transaction type of the payment
 */
data class PerformPaymentTransactionType(val transactionType: String?) : PerformPaymentDataState()
