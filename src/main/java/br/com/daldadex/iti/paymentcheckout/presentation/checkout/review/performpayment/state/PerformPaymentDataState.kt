package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

/**
 * Sealed class to represent a perform payment data state.
 * Each child holds some payment data.
 */
sealed class PerformPaymentDataState
