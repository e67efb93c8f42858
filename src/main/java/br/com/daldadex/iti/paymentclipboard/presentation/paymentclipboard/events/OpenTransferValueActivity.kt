/*
 * Defines a view event holding PaymentData, unlike siblings that take QRCodePixPaymentData.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

import br.com.daldadex.iti.paymentclipboard.domain.entity.PaymentData

data class OpenTransferValueActivity(val paymentData: PaymentData) : PaymentClipboardViewEvent()
