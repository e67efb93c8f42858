/*
 * Gives every Animator.AnimatorListener callback an empty default body, so implementers override
 * only the events they need.
 */
package br.com.daldadex.iti.collateral.presentation.animation

import android.animation.Animator

interface CollateralAnimation : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
