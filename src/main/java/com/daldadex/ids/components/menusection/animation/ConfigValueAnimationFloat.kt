/*
 * Bundles two float values, timing, an interpolator and a callback taking the running
 * ValueAnimator.
 */
package com.daldadex.ids.components.menusection.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

data class ConfigValueAnimationFloat(
    val expansionValue: Float,
    val targetExpansion: Float,
    val duration: Long,
    val interpolator: TimeInterpolator,
    val startDelay: Long,
    val onUpdateListener: (ValueAnimator) -> Unit
)
