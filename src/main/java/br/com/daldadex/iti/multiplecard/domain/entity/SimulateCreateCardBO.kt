/*
 * The create-card simulation request; SimulateCreateCardUseCaseImpl fills it as a primary plastic
 * card whose alias equals its name.
 */
package br.com.daldadex.iti.multiplecard.domain.entity

import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType

data class SimulateCreateCardBO(
    val type: CardType,
    val name: String,
    val alias: String,
    val isPrimary: Boolean
)
