/*
 * Three plain constants with no attached data or behaviour.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

enum class AdvantageActionType {
    GO_TO_TERMS_PRIVACY_ACTION,
    ASK_CARD_ACTION,
    ON_FINISH_CARD_REQUEST_ACTION
}
