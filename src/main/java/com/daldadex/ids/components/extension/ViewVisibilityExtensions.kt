package com.daldadex.ids.components.extension

import android.view.View
import android.widget.TextView

// Visibility helpers shared by the IDS views and their callers. "hide" and "gone" remove the view from
// the layout; only "invisible" keeps its space.

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun show(vararg views: View) = views.forEach { it.show() }

fun hide(vararg views: View) = views.forEach { it.hide() }

fun View.visible() = show()

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showView() = show()

fun View.hideView() = hide()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()

fun View.goneView() = hide()

fun View.setViewGone() = hide()

fun View.showHeader() = show()

fun View.setVisible(value: Boolean = true) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setVisibleIf(condition: Boolean) = setVisible(condition)

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.visibility(show: Boolean) = setVisible(show)

fun View.applyVisibility(isVisible: Boolean) = setVisible(isVisible)

/** Redraws the view with its current state. */
fun View.refresh() {
    invalidate()
    requestLayout()
}

/** A text or icon view is shown only while it has something to show. */
fun TextView.refresh() {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun View.fadeIn(duration: Long = 175L) {
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).start()
}

fun View.dropFocus() = clearFocus()
