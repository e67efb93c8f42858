/*
 * Singleton MessageSaveEvent case signalling that message saving is on.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

object EnableSaveMessage : MessageSaveEvent()
