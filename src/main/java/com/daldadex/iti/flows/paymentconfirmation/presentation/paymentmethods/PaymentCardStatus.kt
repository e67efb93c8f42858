/*
 * Status of one payment card, from loading or error to usable, needing activation, or disabled.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

sealed class PaymentCardStatus {
    object NeedToActivate : PaymentCardStatus()
    object Activated : PaymentCardStatus()
    /**
     * Holds the string resource shown as the reason the card cannot be used.
     */
    data class Disabled(val menRes: Int) : PaymentCardStatus()

    object Loading : PaymentCardStatus()
    object Error : PaymentCardStatus()
}
