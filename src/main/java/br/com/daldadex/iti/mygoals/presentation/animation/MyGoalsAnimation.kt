/*
 * Gives every Animator.AnimatorListener callback an empty default, so implementers override only
 * the events they need, such as just the end of an animation.
 */
package br.com.daldadex.iti.mygoals.presentation.animation

import android.animation.Animator

interface MyGoalsAnimation : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // noop
    }

    override fun onAnimationEnd(animation: Animator) {
        // noop
    }

    override fun onAnimationCancel(animation: Animator) {
        // noop
    }

    override fun onAnimationRepeat(animation: Animator) {
        // noop
    }
}
