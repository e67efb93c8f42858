/*
 * Holds a vertical move's start and end values, with its duration, interpolator and delay nested
 * in ConfigAnimation.
 */
package com.daldadex.ids.components.menusection.animation

import android.view.animation.Interpolator

data class ConfigTranslateAnimation(
    val fromYValue: Float,
    val toYValue: Float,
    val configAnimation: ConfigAnimation
) {
    data class ConfigAnimation(
        val duration: Long,
        val interpolator: Interpolator,
        val delay: Long
    )
}
