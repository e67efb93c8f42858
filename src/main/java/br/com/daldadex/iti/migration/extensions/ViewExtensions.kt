package br.com.daldadex.iti.migration.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2

private const val FADE_DURATION = 300L

/** Shows the view fading from transparent; action runs once it is shown. */
fun View.fadeIn(action: (() -> Unit)? = null) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_DURATION).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action?.invoke()
        }
    })
}

/** Fades the view out; action runs once it is transparent. */
fun View.fadeOut(action: (() -> Unit)? = null) {
    animate().alpha(0f).setDuration(FADE_DURATION).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            action?.invoke()
        }
    })
}

/** Brings a view prepared for animation (transparent, lowered) into place. */
fun View.animateIn() {
    animate().alpha(1f).translationY(0f).setDuration(FADE_DURATION).setListener(null)
}

fun View.hideView() {
    visibility = View.INVISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

/** Lets the pager's neighbour pages peek in: start and end padding, and the page margin. */
fun ViewPager2.applyPadding(start: Int, end: Int, pageMargin: Int) {
    (getChildAt(0) as? ViewGroup)?.apply {
        setPadding(start, 0, end, 0)
        clipToPadding = false
    }
    setPageTransformer { page, position -> page.translationX = -pageMargin * position }
}
