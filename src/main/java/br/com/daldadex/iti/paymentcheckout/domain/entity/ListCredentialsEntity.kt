/*
 * Bundles a credentials list's title texts, credentials, payment, notification and optional QR
 * code data; every field has a default, so an empty instance can be built.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class ListCredentialsEntity(
    val directToReviewScreen: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val credentials: Credentials = Credentials(),
    val payment: Payment = Payment(),
    val notification: String = "",
    val qrCodeData: QRCodeData? = null
)
