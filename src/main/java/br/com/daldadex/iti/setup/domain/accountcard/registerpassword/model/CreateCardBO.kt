/*
 * Result of card creation: the new card's numeric id, its status and its CardType.
 */
package br.com.daldadex.iti.setup.domain.accountcard.registerpassword.model

data class CreateCardBO(
    val id: Long,
    val status: CardStatus,
    val type: CardType
)
