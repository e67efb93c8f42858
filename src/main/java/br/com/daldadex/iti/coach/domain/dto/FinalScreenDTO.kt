/*
 * The coach's last screen: its text, animation and finishing button.
 */
package br.com.daldadex.iti.coach.domain.dto

data class FinalScreenDTO(
    override val title: String,
    override val animation: AnimationDTO,
    val button: ButtonDTO
) : Screen
