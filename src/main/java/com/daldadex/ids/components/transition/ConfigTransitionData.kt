package com.daldadex.ids.components.transition

import android.view.animation.Interpolator
import com.daldadex.ids.components.animation.easeOutExpo

/**
 * Data class representing the configuration for transitions.
 *
 * @property duration The duration of the transition.
 * @property interpolator The interpolator determining the rate of change of the animation.
 * @property delay The delay before the transition starts.
 */
data class ConfigTransitionData(
    val duration: Long = 400,
    val interpolator: Interpolator = easeOutExpo,
    val delay: Long = 0,
)
