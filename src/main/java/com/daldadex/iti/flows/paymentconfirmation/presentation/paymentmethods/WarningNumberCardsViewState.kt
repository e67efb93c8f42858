/*
 * Either hides the card-count warning or shows it with a maxCards limit.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

sealed class WarningNumberCardsViewState {
    object Disabled: WarningNumberCardsViewState()
    data class Enabled(val maxCards: Int) : WarningNumberCardsViewState()
}
