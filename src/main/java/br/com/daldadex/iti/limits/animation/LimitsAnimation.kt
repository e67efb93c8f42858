package br.com.daldadex.iti.limits.animation

import android.animation.Animator

/**
 * An Animator listener whose callbacks all default to doing nothing, so a screen overrides only
 * the ones it needs.
 */
interface LimitsAnimation : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {}

    override fun onAnimationCancel(animation: Animator?) {}

    override fun onAnimationRepeat(animation: Animator?) {}
}
