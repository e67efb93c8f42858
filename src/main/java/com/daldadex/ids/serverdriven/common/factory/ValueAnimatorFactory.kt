/*
 * Builds Android ValueAnimators for float values or colors that share one AnimationConfig and an
 * optional update listener. Both create methods pass a new animator through setupAnimation, which
 * copies timing and interpolator from the config and attaches one lifecycle listener for each
 * callback the config sets. The animator is returned unstarted, so the caller must call start(),
 * and every animator shares the same update listener instance.
 */
package com.daldadex.ids.serverdriven.common.factory

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator

import com.daldadex.ids.serverdriven.common.model.AnimationConfig

class ValueAnimatorFactory(
    private val animationConfig: AnimationConfig,
    private val updateListener: ValueAnimator.AnimatorUpdateListener? = null
) {

    /**
     * With a linear interpolator, ofFloat(0f, 100f) reports 50f halfway through the duration; the
     * config's interpolator reshapes that fraction.
     */
    fun createOfFloat(startValue: Float, endValue: Float) =
        ValueAnimator.ofFloat(startValue, endValue).setupAnimation()

    /**
     * ArgbEvaluator blends the alpha, red, green and blue channels separately, so both values must
     * be packed ARGB ints rather than color resource ids.
     */
    fun createOfColors(startValue: Int, endValue: Int) =
        ValueAnimator.ofObject(ArgbEvaluator(), startValue, endValue).setupAnimation()

    /**
     * Changes the receiver and returns it, so both factory methods can chain the call.
     */
    private fun ValueAnimator.setupAnimation(): ValueAnimator {
        duration = animationConfig.duration
        startDelay = animationConfig.delay
        interpolator = animationConfig.interpolator
        // ValueAnimator does not skip null update listeners while animating
        updateListener?.let { addUpdateListener(it) }

        // Each callback gets its own listener object that forwards only its event and leaves the
        // other overrides empty; a null callback adds no listener.
        animationConfig.onStart?.let { listener ->
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    listener.invoke()
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        // Pause and resume use separate AnimatorPauseListener objects, so setting both adds two
        // pause listeners.
        animationConfig.onPause?.let { listener ->
            addPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationPause(animator: Animator) {
                    listener.invoke()
                }

                override fun onAnimationResume(animator: Animator) {}
            })
        }

        animationConfig.onResume?.let { listener ->
            addPauseListener(object : Animator.AnimatorPauseListener {
                override fun onAnimationResume(animator: Animator) {
                    listener.invoke()
                }

                override fun onAnimationPause(animator: Animator) {}
            })
        }

        animationConfig.onRepeat?.let { listener ->
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                    listener.invoke()
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        }

        animationConfig.onCancel?.let { listener ->
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                    listener.invoke()
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        }

        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animator runs
        // onCancel and then onEnd.
        animationConfig.onEnd?.let { listener ->
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    listener.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        }

        return this
    }

}
