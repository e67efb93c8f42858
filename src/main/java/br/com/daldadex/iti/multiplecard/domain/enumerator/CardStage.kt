/*
 * Two-state enum telling whether a card is blocked or unblocked.
 */
package br.com.daldadex.iti.multiplecard.domain.enumerator

enum class CardStage {
    BLOCKED,
    UNBLOCKED
}
