package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.domain.entity.Address

/**
 * Data class to represent the [PerformPaymentDataState] for the address data.
 *
 * @property address the [Address] of the payment
 */
data class PerformPaymentAddress(val address: Address?) : PerformPaymentDataState()
