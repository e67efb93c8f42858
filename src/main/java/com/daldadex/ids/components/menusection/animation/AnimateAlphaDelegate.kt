/*
 * Builds alpha animation settings with a default method and declares a View extension that plays
 * them.
 */
package com.daldadex.ids.components.menusection.animation

import android.view.View
import android.view.animation.Interpolator

interface AnimateAlphaDelegate {
    fun createAlphaConfig(
        duration: Long,
        alpha: Float,
        interpolator: Interpolator,
        delay: Long
    ) = ConfigAnimationToAlpha(
        duration,
        alpha,
        interpolator,
        delay
    )

    fun View.applyAlphaConfig(configAnimationToAlpha: ConfigAnimationToAlpha)
}
