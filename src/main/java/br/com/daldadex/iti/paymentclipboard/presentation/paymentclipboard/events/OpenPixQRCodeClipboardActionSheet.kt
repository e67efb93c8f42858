/*
 * Defines a view event wrapping one QRCodePix, so two instances are equal when their codes are
 * equal.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.QRCodePix

data class OpenPixQRCodeClipboardActionSheet(val code: QRCodePix) : PaymentClipboardViewEvent()
