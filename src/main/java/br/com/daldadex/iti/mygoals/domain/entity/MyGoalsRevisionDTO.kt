package br.com.daldadex.iti.mygoals.domain.entity

import br.com.daldadex.iti.mygoals.presentation.enum_.MyGoalsRevisionEnum

/**
 * One row of the goal revision: the sticker's icon and background, its label and value, and the
 * field it edits.
 */
data class MyGoalsRevisionDTO(
    val icon: Int,
    val background: Int,
    val label: String,
    val description: String,
    val revisionType: MyGoalsRevisionEnum,
    val addEmptyElement: Boolean = true
)
