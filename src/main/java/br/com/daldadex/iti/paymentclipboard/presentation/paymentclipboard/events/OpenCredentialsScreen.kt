/*
 * Defines an event carrying QRCodePixPaymentData, where equal payloads make equal events because
 * it is a data class.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData

data class OpenCredentialsScreen(val paymentData: QRCodePixPaymentData) : PaymentClipboardViewEvent()
