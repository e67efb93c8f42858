/*
 * Loads the pulse_button animation resource and plays it on a view; fillAfter keeps the view in
 * the animation's final state once it ends.
 */
package itau.com.avimessenger.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import itau.com.avimessenger.R

class AnimationUtil {
    private fun animate(view: View, layout: Int): Animation {
        val animation = AnimationUtils.loadAnimation(view.context, layout)
        animation.fillAfter = true
        return animation
    }

    fun pulse(view: View) {
        val animation = animate(view, R.anim.pulse_button)
        view.startAnimation(animation)
    }
}
