/*
 * Builds an ObjectAnimator on the view's scaleX, running from fromScaleX to toScaleX with the
 * configured duration, delay and interpolator. The animator is not started, so the caller must
 * start it.
 */
package com.daldadex.ids.components.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

object ObjectAnimatorScaleX {
    fun View.createAnimator(scaleData: ConfigScaleData): Animator {
        val properties = "scaleX"
        val animator = ObjectAnimator.ofFloat(this, properties, scaleData.fromScaleX, scaleData.toScaleX)
        animator.duration = scaleData.duration
        animator.startDelay = scaleData.delay
        animator.interpolator = scaleData.interpolator
        return animator
    }
}
