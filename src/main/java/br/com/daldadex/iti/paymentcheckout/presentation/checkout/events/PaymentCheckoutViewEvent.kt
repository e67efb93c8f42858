/*
 * Contract for checkout navigation events, with its data-free singleton cases nested inside so
 * receivers can match them by identity.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.events

interface PaymentCheckoutViewEvent {
    /**
     * Each case holds no data, so one shared instance serves every emission.
     */
    object OpenManagePixLimitsScreen : PaymentCheckoutViewEvent
    object OpenManageFavoredLimit : PaymentCheckoutViewEvent
    object OpenTransferValueScreen : PaymentCheckoutViewEvent
        object NavigateAddMoney : PaymentCheckoutViewEvent
        object NavigateBackToHome : PaymentCheckoutViewEvent
        object OpenCredentialsFragment : PaymentCheckoutViewEvent
        object BackButtonPressed : PaymentCheckoutViewEvent
        object OpenCompletedPaymentScreen : PaymentCheckoutViewEvent

}
