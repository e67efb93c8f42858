package br.com.daldadex.iti.prepaid.domain.model

/** The card settings a manage-card row toggles. */
enum class ManageCardType {
    NONE,
    CARD_BLOCK,
    NFC
}
