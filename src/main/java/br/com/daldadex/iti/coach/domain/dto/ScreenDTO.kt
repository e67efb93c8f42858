/*
 * One pager page of the coach, with order used to sort pages.
 */
package br.com.daldadex.iti.coach.domain.dto

data class ScreenDTO(
    val order: Int,
    override val title: String,
    override val animation: AnimationDTO
) : Screen
