package br.com.daldadex.iti.coach.domain.dto

import br.com.daldadex.iti.coach.presentation.component.CoachInfo

/**
 * A screen of the coach: its text and the Lottie animation it plays.
 */
interface Screen {
    val title: String
    val animation: AnimationDTO
}

fun Screen.toCoachInfo(): CoachInfo =
    CoachInfo(
        description = title,
        animationPath = animation.path,
        animationSource = animation.source
    )
