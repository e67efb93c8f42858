package br.com.daldadex.iti.safelist.animation

import android.animation.Animator

/** An animator listener whose callbacks do nothing unless overridden. */
interface SafeListAnimation : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationEnd(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
