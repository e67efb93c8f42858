/*
 * Holds one fade's duration, target alpha, interpolator and start delay.
 */
package com.daldadex.ids.components.menusection.animation

import android.view.animation.Interpolator

data class ConfigAnimationToAlpha(
    val duration: Long,
    val alpha: Float,
    val interpolator: Interpolator,
    val delay: Long
)
