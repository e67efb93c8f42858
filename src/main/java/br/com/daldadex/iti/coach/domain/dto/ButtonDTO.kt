/*
 * Holds the title shown on a coach screen's button.
 */
package br.com.daldadex.iti.coach.domain.dto

data class ButtonDTO(
    val title: String
)
