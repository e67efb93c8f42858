package br.com.daldadex.iti.payment.checkIn.presentation.value

/**
 * The balance banner of the amount screen: shown with the screen's title when a partial payment is
 * allowed, hidden otherwise.
 */
sealed class AccountBalanceState {
    data class Visible(val title: String) : AccountBalanceState()
    object Invisible : AccountBalanceState()
}
