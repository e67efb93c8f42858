package com.elrerix.core.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import com.facebook.shimmer.ShimmerFrameLayout

// Visibility of views: each name its callers use, all setting View.visibility.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setVisibleState(isVisible: Boolean) = setVisible(isVisible)

fun View.toggleVisibility(isVisible: Boolean) = setVisible(isVisible)

fun View.showIf(condition: Boolean) = setVisible(condition)

/** Shown when [shouldShow], else given [hiddenVisibility] (GONE unless the caller says INVISIBLE). */
fun View.visibleIf(shouldShow: Boolean, hiddenVisibility: Int = View.GONE) {
    visibility = if (shouldShow) View.VISIBLE else hiddenVisibility
}

@JvmName("isVisibleView")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isVisible(isVisible: Boolean) = setVisible(isVisible)

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun TextView.isShowing(): Boolean = visibility == View.VISIBLE && !text.isNullOrEmpty()

fun View.showView() = show()

fun View.hideView() = hide()

fun View.beVisible() = show()

fun View.beGone() = gone()

fun View.setGone() = gone()

fun View.setInvisible() = invisible()

fun View.makeVisible() = show()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

fun goneView(view: View) = view.gone()

fun invisibleView(view: View) = view.invisible()

/** Shows a loading placeholder and starts its shimmer when it has one. */
fun View.showShimmerView() {
    show()
    (this as? ShimmerFrameLayout)?.startShimmer()
}

/** Fades the view in or out; a hidden view ends GONE. */
fun View.animateVisibility(isVisible: Boolean, duration: Long = 200L) {
    animate().cancel()
    if (isVisible) {
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}

/** Runs [block] so that the layout changes it makes are animated. */
fun ViewGroup.animateLayoutChanges(block: () -> Unit) {
    TransitionManager.beginDelayedTransition(this)
    block()
}

fun ViewGroup.doPropertyAnimation(block: () -> Unit) = animateLayoutChanges(block)
