/*
 * The card the create-card call returns: its id, status and type, as CreateCardUseCase emits it.
 */
package br.com.daldadex.iti.multiplecard.domain.entity

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType

data class CreateCardBO(
    val id: Long,
    val status: CardStatus,
    val type: CardType
)
