/*
 * Closed set of completion-screen events as singleton objects, so a when over an event can be
 * exhaustive without an else.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.events

sealed class PaymentCompletionViewEvent {
    object OpenReceipt : PaymentCompletionViewEvent()

    object OpenReceiptSharing : PaymentCompletionViewEvent()

    object OpenTimeline : PaymentCompletionViewEvent()

    object OpenPixHub : PaymentCompletionViewEvent()

    object NavigateBackToHome : PaymentCompletionViewEvent()
}
