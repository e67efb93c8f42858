/*
 * Sealed root for save-message events, with EnableSaveMessage and DisableSaveMessage as its cases.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

sealed class MessageSaveEvent
