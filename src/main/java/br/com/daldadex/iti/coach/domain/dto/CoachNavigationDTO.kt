package br.com.daldadex.iti.coach.domain.dto

/**
 * A whole coach as the service sends it: the start screen, the screens of the pager and the final screen.
 */
data class CoachNavigationDTO(
    val startScreen: StartScreenDTO,
    val screens: List<ScreenDTO>,
    val finalScreen: FinalScreenDTO
)

/**
 * Every animation the coach plays, in the order they are shown.
 */
fun getAnimations(dto: CoachNavigationDTO): List<AnimationDTO> =
    listOf(dto.startScreen.animation) +
        dto.screens.sortedBy { it.order }.map { it.animation } +
        dto.finalScreen.animation
