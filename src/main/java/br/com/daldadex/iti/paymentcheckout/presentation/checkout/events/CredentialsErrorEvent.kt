/*
 * Credentials-step error event whose one case carries the CheckoutErrorModel for the error screen.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

import br.com.daldadex.iti.paymentcheckout.presentation.checkout.CheckoutErrorModel

sealed class CredentialsErrorEvent() : PaymentCheckoutErrorEvent {
    data class OpenCredentialsErrorScreen(
        override val errorModel: CheckoutErrorModel
    ) : CredentialsErrorEvent()
}
