/*
 * Sealed root event type, so a when over its subclasses needs no else.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.paymentclipboard.events

sealed class PaymentClipboardViewEvent
