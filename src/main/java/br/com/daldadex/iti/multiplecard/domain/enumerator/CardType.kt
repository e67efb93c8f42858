package br.com.daldadex.iti.multiplecard.domain.enumerator

/** The card kinds the cards service lists: the recurring (virtual) card and the plastic card. */
enum class CardType {
    RECURRING,
    PLASTIC
}
