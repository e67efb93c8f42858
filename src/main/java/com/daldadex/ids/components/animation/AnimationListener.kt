/*
 * Adapts four optional OnAnimation callbacks into one Animator.AnimatorListener, passing each
 * event's Animator to the matching callback and skipping events whose callback is null.
 */
package com.daldadex.ids.components.animation

import android.animation.Animator

/**
 * Data class que permite makear os 4 possíveis listener do ValueAnimator em 1 objeto
 */
data class AnimationListener(
    private val onStart: OnAnimation? = null,
    private val onEnd: OnAnimation? = null,
    private val onCancel: OnAnimation? = null,
    private val onRepeat: OnAnimation? = null
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        onStart?.let { it.onAnimationEvent(animation) }
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.let { it.onAnimationEvent(animation) }
    }

    /**
     * Android calls this before onAnimationEnd when an animator is cancelled, so onCancel and
     * onEnd may both run.
     */
    override fun onAnimationCancel(animation: Animator) {
        onCancel?.let { it.onAnimationEvent(animation) }
    }

    override fun onAnimationRepeat(animation: Animator) {
        onRepeat?.let { it.onAnimationEvent(animation) }
    }
}
