/*
 * States of a card list load: loading, loaded cards, an error, or an empty list.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

sealed class CardsViewState {
    object Loading : CardsViewState()
    data class OnCards(val cards: List<PaymentMethodCardVO>) : CardsViewState()
    /**
     * The register-card button stays hidden unless the caller asks for it.
     */
    data class Empty(val shouldShowRegisterCardButton: Boolean = false) : CardsViewState()

    object OnError : CardsViewState()
}
