/*
 * Kinds of card: recurring, virtual or physical, passed to card simulation.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model

enum class CardType {
    RECURRING,
    VIRTUAL,
    PHYSICAL
}
