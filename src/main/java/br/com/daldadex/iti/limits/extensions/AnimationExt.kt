/*
 * Fades a view in or out through its ViewPropertyAnimator and switches its visibility at the edges
 * of the animation. fadeIn makes the view visible as the animation starts, and fadeOut sets it to
 * GONE once alpha reaches 0. Each call replaces any listener already set on the view's animator.
 * Callbacks these functions do not use defer to LimitsAnimation's own implementations.
 */
package br.com.daldadex.iti.limits.extensions

import android.animation.Animator
import android.view.View

import br.com.daldadex.iti.limits.animation.LimitsAnimation

fun View.fadeIn(duration: Long) {
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(object : LimitsAnimation {
            override fun onAnimationStart(animation: Animator?) {
                // Visibility is set at start because alpha is not reset first, so a view still at
                // alpha 1 simply appears.
                this@fadeIn.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }

            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
            }
        })
}

fun View.fadeOut(duration: Long) {
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : LimitsAnimation {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator?) {
                // GONE is applied only at the end, so the view keeps its layout space while it
                // fades.
                this@fadeOut.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
            }
        })
}
