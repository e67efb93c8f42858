package br.com.daldadex.iti.paymentcheckout.presentation.checkout.review.performpayment.state

import br.com.daldadex.iti.paymentcheckout.domain.entity.QrCodeDetails

/**
 * Data class to represent the [PerformPaymentDataState] for the QrCode details data.
 *
 * @property qrCoDetails the [QrCodeDetails] of the payment
 */
data class PerformPaymentQrCodeDetails(val qrCoDetails: QrCodeDetails?) : PerformPaymentDataState()
