/*
 * Error navigation events, each a singleton subtype of the payment-value UI event, so they travel
 * on the same event stream.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.value

sealed class OpenErrorScreen : PaymentValueUiEvent() {
    object OpenGenericScreen : OpenErrorScreen()
    object OpenGenericFinishOnCloseScreen : OpenErrorScreen()
    object OpenInsufficientBalanceAddMoneyScreen : OpenErrorScreen()
    object OpenInsufficientBalanceAddMoneyOrItauCardScreen : OpenErrorScreen()
    object OpenRetryScreen : OpenErrorScreen()
}
