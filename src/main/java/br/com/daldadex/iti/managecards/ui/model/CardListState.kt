package br.com.daldadex.iti.managecards.ui.model

import br.com.daldadex.iti.managecards.data.model.CreditCardDTO
import br.com.daldadex.iti.managecards.data.model.ItauCreditCardDTO
import br.com.daldadex.iti.managecards.domain.model.CardListBO

/** What the loaded card list leads to: the underage user's screen, or the list with adding cards on. */
sealed class CardListState(private val cardList: CardListBO) {

    fun cardList(): CardListBO = cardList

    class OpenUnderageUserCardListScreen(cardList: CardListBO) : CardListState(cardList)

    class RegisterCardEnabled(cardList: CardListBO) : CardListState(cardList)
}

/** The cards already added, whether the user accepted importing the bank's cards, and those cards. */
class ItauCardsState(
    private val addedCards: List<CreditCardDTO>?,
    private val userAccepted: Boolean,
    private val itauCards: List<ItauCreditCardDTO>?
) {
    fun addedCards(): List<CreditCardDTO>? = addedCards

    fun userAccepted(): Boolean = userAccepted

    fun itauCards(): List<ItauCreditCardDTO>? = itauCards
}
