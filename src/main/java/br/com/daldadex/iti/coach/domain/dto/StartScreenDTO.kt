/*
 * The coach's opening screen: its text, animation and start button.
 */
package br.com.daldadex.iti.coach.domain.dto

data class StartScreenDTO(
    override val title: String,
    override val animation: AnimationDTO,
    val button: ButtonDTO
) : Screen
