package br.com.daldadex.iti.multiplecard.domain.enumerator

/** The flow whose success screen content the card success call asks for. */
enum class CardSuccessType {
    REQUEST,
    UNLOCK,
    SETUP
}
