/*
 * Contract for error events: each exposes the CheckoutErrorModel its error screen needs.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutErrorModel

interface PaymentCheckoutErrorEvent {
    val errorModel: CheckoutErrorModel
}
