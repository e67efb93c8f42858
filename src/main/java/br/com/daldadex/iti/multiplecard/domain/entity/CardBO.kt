/*
 * A card as the domain sees it; stage and lastDigits may be null, and CardUtils reads type, status
 * and isEnabled to classify it.
 */
package br.com.daldadex.iti.multiplecard.domain.entity

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStage
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType

data class CardBO(
    val id: Long,
    val status: CardStatus,
    val type: CardType,
    val stage: CardStage?,
    val isEnabled: Boolean,
    val lastDigits: String?,
    val isBlocked: Boolean
)
