package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Data class to represent the [PerformPaymentDataState] for the charges data.
 *
 * @property discountAmount the [Double] associated to the discount amount
 * @property reductionAmount the [Double] associated to the reduction amount
 * @property interestAmount the [Double] associated to the interest amount
 * @property fineAmount the [Double] associated to the fine amount
 * @property totalAmount the [Double] associated to the total amount
 */
data class PerformPaymentCharges(
    val discountAmount: Double?,
    val reductionAmount: Double?,
    val interestAmount: Double?,
    val fineAmount: Double?,
    val totalAmount: Double?,
) : PerformPaymentDataState()
