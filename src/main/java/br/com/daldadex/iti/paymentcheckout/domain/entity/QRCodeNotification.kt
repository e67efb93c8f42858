/*
 * Optional notice carried by QRCodeData; every text field defaults to empty.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class QRCodeNotification(
    val code: String = "",
    val title: String = "",
    val subtitle: String = "",
    val button: String = "",
)
