package br.com.daldadex.iti.paymentcheckout.domain.entity

import java.io.Serializable

/**
 * What the checkout receives to list the credentials of one Pix payment: the amount, who is paid,
 * how the payment was entered and, for a QR code, its details.
 */
data class PaymentCheckoutParameters(
    val amount: Double = 0.0,
    val destinationHolder: DestinationHolder = DestinationHolder(),
    val entryMode: EntryMode = EntryMode.UNKNOWN_ENTRY_MODE,
    val paymentDetails: PaymentDetails = PaymentDetails(),
    val transactionId: String? = null,
    val endToEndId: String? = null,
    val qrCodeDetails: QrCodeDetails? = null
) : Serializable
