/*
 * Holds the settings for a translation animation. Only duration, interpolator and toValue are
 * required, and the animation starts from 0f with no delay by default.
 */
package com.daldadex.ids.components.animation

import android.view.animation.Interpolator

data class TranslationParameters(
    val duration: Long,
    val interpolator: Interpolator,
    val toValue: Float,
    val fromValue: Float = 0f,
    val listener: AnimationListener? = null,
    val startDelay: Long = 0L
)
