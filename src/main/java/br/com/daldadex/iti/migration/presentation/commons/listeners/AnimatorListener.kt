/*
 * Extends the platform animator listener with empty bodies for all four callbacks, so implementers
 * override only the animator events they need.
 */
package br.com.daldadex.iti.migration.presentation.commons.listeners

import android.animation.Animator

interface AnimatorListener: Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }
}
