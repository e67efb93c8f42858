/*
 * Two display states for the fee: enabled or disabled.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

sealed class FeeViewState {
    object Enabled : FeeViewState()
    object Disabled : FeeViewState()
}
