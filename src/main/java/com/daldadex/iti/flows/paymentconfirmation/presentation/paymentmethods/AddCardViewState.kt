/*
 * Three display states for the add-card control: enabled, disabled or hidden.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

sealed class AddCardViewState {
    object Enabled : AddCardViewState()
    object Disabled : AddCardViewState()
    object Invisible : AddCardViewState()
}
