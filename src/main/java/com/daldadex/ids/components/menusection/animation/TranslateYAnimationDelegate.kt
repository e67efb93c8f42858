package com.daldadex.ids.components.menusection.animation

import android.view.View
import android.view.animation.Interpolator

/**
 * Moves a view vertically; the configuration carries the start, the end and the timing.
 */
interface TranslateYAnimationDelegate {
    fun View.applyTranslateConfig(configTranslateAnimation: ConfigTranslateAnimation)

    fun createTranslateConfig(
        fromYValue: Float,
        toYValue: Float,
        interpolator: Interpolator,
        duration: Long,
        delay: Long
    ): ConfigTranslateAnimation
}
