/*
 * Declares a payload-free singleton event in the sealed PaymentClipboardViewEvent hierarchy.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

object CloseClipboardActionSheet : PaymentClipboardViewEvent()
