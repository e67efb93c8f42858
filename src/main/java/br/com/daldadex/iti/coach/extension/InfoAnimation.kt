package br.com.daldadex.iti.coach.extension

import android.view.animation.Interpolator

/**
 * Duration in milliseconds and easing, shared by color and page animations.
 */
data class InfoAnimation(
    val duration: Long,
    val interpolator: Interpolator
)
