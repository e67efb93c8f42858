package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

// Showing and hiding views. A hidden view is GONE (it leaves no room) unless the name says
// invisible or hidden, which keep the view's room (INVISIBLE).

private fun View.visibleOrGoneState(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

private fun View.visibleOrInvisibleState(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.show() = visibleOrGoneState(true)
fun View.show(visible: Boolean) = visibleOrGoneState(visible)
fun View.hide() = visibleOrGoneState(false)
@JvmName("showOf")
fun show(view: View) = view.show()
@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.visible() = visibleOrGoneState(true)
fun View.visible(canShow: Boolean) = visibleOrGoneState(canShow)
fun View.gone() = visibleOrGoneState(false)
fun View.invisible() = visibleOrInvisibleState(false)

fun View.setVisible(show: Boolean = true) = visibleOrGoneState(show)
@JvmName("setVisibleOf")
fun setVisible(view: View, show: Boolean) = view.setVisible(show)
fun View.setGone() = visibleOrGoneState(false)
fun View.setInvisible() = visibleOrInvisibleState(false)
fun View.setVisibility(visible: Boolean) = visibleOrGoneState(visible)
fun View.setViewVisible(visible: Boolean) = visibleOrGoneState(visible)
fun View.setViewVisibility(visible: Boolean) = visibleOrGoneState(visible)
fun View.setHiddenVisibility(visible: Boolean) = visibleOrInvisibleState(visible)

fun View.showView() = visibleOrGoneState(true)
fun View.showView(visible: Boolean) = visibleOrGoneState(visible)
fun View.hideView() = visibleOrGoneState(false)
fun View.visibleIf(condition: Boolean) = visibleOrGoneState(condition)
fun View.showIf(condition: Boolean) = visibleOrGoneState(condition)
fun View.visibleOrGone(visible: Boolean) = visibleOrGoneState(visible)
fun View.showOrHide(visible: Boolean) = visibleOrGoneState(visible)
fun View.showOrGone(visible: Boolean) = visibleOrGoneState(visible)
fun View.isShowing(visible: Boolean) = visibleOrGoneState(visible)
fun View.isVisible(visible: Boolean) = visibleOrGoneState(visible)
fun View.changeIsVisible(visible: Boolean) = visibleOrGoneState(visible)
fun View.changeVisibility(visible: Boolean) = visibleOrGoneState(visible)
fun View.toggleVisibility(visible: Boolean) = visibleOrGoneState(visible)
fun View.applyVisibility(visible: Boolean) = visibleOrGoneState(visible)
/** Back buttons and titles keep their room in the header when hidden. */
fun View.visibleAsBack(visible: Boolean) = visibleOrInvisibleState(visible)

/** Shows a view kept in its room while hidden, and hides a shown one. */
fun View.updateVisibility() = visibleOrInvisibleState(visibility != View.VISIBLE)

/** A button that is loading takes no taps: [enabled] false while the request runs. */
fun View.setLoading(enabled: Boolean) {
    isEnabled = enabled
}

private const val LOADING_OVERLAY_TAG = "itiktxcore.loading"

/**
 * Shows ([View.VISIBLE]) or hides the screen's loading: a progress indicator laid over the
 * content, which also takes the taps meant for the views under it.
 */
fun Activity.setLoadingVisibility(visibility: Int) {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val overlay = content.findViewWithTag<View>(LOADING_OVERLAY_TAG) ?: FrameLayout(this).apply {
        tag = LOADING_OVERLAY_TAG
        isClickable = true
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        content.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    overlay.visibility = visibility
}
fun Fragment.setLoadingVisibility(visibility: Int) {
    activity?.setLoadingVisibility(visibility)
}
