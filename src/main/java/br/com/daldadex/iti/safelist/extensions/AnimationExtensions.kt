package br.com.daldadex.iti.safelist.extensions

import android.animation.Animator
import android.view.View
import br.com.daldadex.iti.safelist.animation.SafeListAnimation

/** Shows the view and fades it to full opacity. */
fun View.fadeIn(duration: Long) {
    animate().alpha(1f).setDuration(duration).setListener(object : SafeListAnimation {
        override fun onAnimationStart(animator: Animator) {
            this@fadeIn.visibility = View.VISIBLE
        }
    })
}

/** Fades the view out, then hides it. */
fun View.fadeOut(duration: Long) {
    animate().alpha(0f).setDuration(duration).setListener(object : SafeListAnimation {
        override fun onAnimationEnd(animator: Animator) {
            this@fadeOut.visibility = View.GONE
        }
    })
}
