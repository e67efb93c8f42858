/*
 * Holds the immutable state of the payment methods screen: balance, cards, payment value, add-card
 * state and card-count warning. Each with* extension returns a copy with only the named parts
 * replaced and leaves the receiver unchanged, so callers build a new instance for every update.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

/**
 * A state built with no arguments starts with balance and cards loading, a payment value of 0.0,
 * and both the add-card and card-count warning states disabled.
 */
data class PaymentMethodsViewState(
    val balanceViewState: BalanceViewState = BalanceViewState.Loading,
    val cardsViewState: CardsViewState = CardsViewState.Loading,
    val paymentValueState: PaymentValueState = PaymentValueState.SetValue(0.0),
    val addCardViewState: AddCardViewState = AddCardViewState.Disabled,
    val warningNumberCardsViewState: WarningNumberCardsViewState = WarningNumberCardsViewState.Disabled
)

fun PaymentMethodsViewState.withBalanceAndCards(
    balanceViewState: BalanceViewState,
    cardsViewState: CardsViewState
): PaymentMethodsViewState {
    return copy(balanceViewState = balanceViewState, cardsViewState = cardsViewState)
}

fun PaymentMethodsViewState.withBalance(
    balanceViewState: BalanceViewState
): PaymentMethodsViewState {
    return copy(balanceViewState = balanceViewState)
}

fun PaymentMethodsViewState.withCards(
    cardsViewState: CardsViewState
): PaymentMethodsViewState {
    return copy(cardsViewState = cardsViewState)
}

fun PaymentMethodsViewState.withAddCard(
    addCardViewState: AddCardViewState
): PaymentMethodsViewState {
    return copy(addCardViewState = addCardViewState)
}

fun PaymentMethodsViewState.withWarningNumberCards(
    warningNumberCardsViewState: WarningNumberCardsViewState
): PaymentMethodsViewState {
    return copy(warningNumberCardsViewState = warningNumberCardsViewState)
}
