/*
 * Moves a view vertically. applyTranslateConfig sets translationY to the start value at once, then
 * animates it toward the end value with the configured timing. createTranslateConfig only packs
 * its arguments into a ConfigTranslateAnimation.
 */
package com.daldadex.ids.components.menusection.animation

import android.view.View
import android.view.animation.Interpolator

import com.daldadex.ids.components.menusection.extension.dpToPx

class TranslateYAnimationDelegateImpl : TranslateYAnimationDelegate {

    override fun View.applyTranslateConfig(configTranslateAnimation: ConfigTranslateAnimation) {
        configTranslateAnimation
            .run {
                // Set before animate(), so the view jumps to the start value even during the start
                // delay; the start value is used as given, while the target passes through dpToPx.
                translationY = fromYValue
                animate()
                    .setDuration(configAnimation.duration)
                    .setInterpolator(configAnimation.interpolator)
                    .setStartDelay(configAnimation.delay)
                    .translationY(this@applyTranslateConfig.dpToPx(toYValue))
                    .run {
                        start()
                    }
            }
    }

    override fun createTranslateConfig(
        fromYValue: Float,
        toYValue: Float,
        interpolator: Interpolator,
        duration: Long,
        delay: Long
    ) = ConfigTranslateAnimation(
        fromYValue,
        toYValue,
        ConfigTranslateAnimation.ConfigAnimation(duration, interpolator, delay)
    )
}
