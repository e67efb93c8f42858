/*
 * Fades a view by starting its property animator toward the configured alpha, after the configured
 * delay, with the given duration and interpolator.
 */
package com.daldadex.ids.components.menusection.animation

import android.view.View

class AnimateAlphaDelegateImpl : AnimateAlphaDelegate {
    override fun View.applyAlphaConfig(configAnimationToAlpha: ConfigAnimationToAlpha) {
        this.animate()
            .setDuration(configAnimationToAlpha.duration)
            .alpha(configAnimationToAlpha.alpha)
            .setStartDelay(configAnimationToAlpha.delay)
            .setInterpolator(configAnimationToAlpha.interpolator)
            .run {
                start()
            }
    }
}
