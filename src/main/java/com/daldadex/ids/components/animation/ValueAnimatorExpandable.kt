/*
 * Builds an integer ValueAnimator from a config object that supplies the start and end values,
 * duration, interpolator and start delay. Each frame's value is passed to onUpdate, and onEnd,
 * when given, is called through an end listener.
 */
package com.daldadex.ids.components.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

internal class ValueAnimatorExpandable : IValueAnimatorExpandable {

    override fun View.createAnimator(
        configValueAnimatorExpandable: ConfigValueAnimatorExpandable,
        onUpdate: OnUpdate,
        onEnd: OnEnd?
    ): ValueAnimator {
        return ValueAnimator.ofInt(
            configValueAnimatorExpandable.startValue,
            configValueAnimatorExpandable.endValue
        ).apply {
            duration = configValueAnimatorExpandable.duration
            interpolator = configValueAnimatorExpandable.interpolator
            startDelay = configValueAnimatorExpandable.delay

            addUpdateListener {
                // The cast holds because ofInt only produces Int values.
                onUpdate(it.animatedValue as Int)
            }

            // The end listener is added only when onEnd is non-null. The framework also calls
            // onAnimationEnd after a cancel, so onEnd runs whether the animator ends or is
            // cancelled.
            onEnd?.let {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) =
                        onEnd()

                    override fun onAnimationCancel(animator: Animator) =
                        Unit

                    override fun onAnimationRepeat(animator: Animator) =
                        Unit

                    override fun onAnimationStart(animator: Animator) =
                        Unit
                })
            }
        }
    }
}
