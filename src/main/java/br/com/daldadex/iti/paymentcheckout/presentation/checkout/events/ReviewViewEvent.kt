/*
 * Defines the events the review step sends to its view, as a sealed set that receivers can match
 * exhaustively.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials

sealed class ReviewViewEvent : PaymentCheckoutViewEvent {
    data class OpenSimulateEffectivePayment(
        val performPaymentCredentials: PerformPaymentCredentials,
    ) : ReviewViewEvent()

    object OpenCustomMessageFragment : ReviewViewEvent()

    object OpenDatePickerDialog : ReviewViewEvent()

    object OpenDatePickerDialogWithBackPressOnCancel: ReviewViewEvent()

    /**
     * This is nested here but implements only PaymentCheckoutViewEvent, so an exhaustive when over
     * ReviewViewEvent does not cover it.
     */
    object CloseButtonPressed: PaymentCheckoutViewEvent
}
