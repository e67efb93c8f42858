/*
 * Defines a view event wrapping one PixKey, whose data-class equality compares that key.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

import br.com.daldadex.iti.paymentclipboard.presentation.utils.clipboard.PixKey

data class OpenPixKeyClipboardActionSheet(val key: PixKey) : PaymentClipboardViewEvent()
