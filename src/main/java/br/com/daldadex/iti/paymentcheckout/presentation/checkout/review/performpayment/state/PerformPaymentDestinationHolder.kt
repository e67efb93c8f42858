package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.domain.entity.DestinationHolder

/**
 * Data class to represent the [PerformPaymentDataState] for the destination holder data.
 *
 * @property destinationHolder the [DestinationHolder] of the payment
 */
data class PerformPaymentDestinationHolder(val destinationHolder: DestinationHolder?) : PerformPaymentDataState()
