/*
 * Pairs refreshed QR code data with the credentials list returned alongside it.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class UpdatedDuePaymentQRCodeDataAndCredentials(
    val qrCodeData: QRCodeData,
    val credentials: ListCredentialsEntity
)
