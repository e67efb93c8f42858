package br.com.daldadex.iti.multiplecard.domain.utils

import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType

/** The recurring (virtual) card, whose number changes: its screen is the card details. */
val CardBO.isDynamicCard: Boolean get() = type == CardType.RECURRING

/** A card the user can open: enabled, in the normal, created, warning or blocked state. */
fun CardBO.isValidCard(): Boolean =
    isEnabled && status in listOf(CardStatus.NORMAL, CardStatus.CREATED, CardStatus.WARNING, CardStatus.BLOCKED)
