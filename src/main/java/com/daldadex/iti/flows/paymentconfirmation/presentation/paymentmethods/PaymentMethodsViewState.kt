package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

data class PaymentMethodsViewState(
    val balanceViewState: BalanceViewState? = null,
    val cardsViewState: CardsViewState? = null,
    val paymentValueState: PaymentValueState? = null,
    val addCardViewState: AddCardViewState? = null,
    val warningNumberCardsViewState: WarningNumberCardsViewState? = null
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
