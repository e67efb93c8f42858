/*
 * Navigation outcomes of the payment status check; both Pix-off cases carry a message for the next
 * screen.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.paymentstatus

sealed class PaymentStatusEvents {
    object ShowPaymentHub: PaymentStatusEvents()
    data class ShowPixOffWithTed(val message: String): PaymentStatusEvents()
    data class ShowPixOffWithoutTed(val message: String): PaymentStatusEvents()
    object ShowPixHub: PaymentStatusEvents()
}
