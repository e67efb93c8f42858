/*
 * Defines the card states, each with a priority, and two of them share priority 2.
 */
package br.com.daldadex.iti.managecards.domain.model

enum class CardStatus(val priority: Int) {

    ITI_CARD(0),

    ADDED(1),
    AVAILABLE_TO_ADD(2),
    LIMIT_REACHED(2)
}
