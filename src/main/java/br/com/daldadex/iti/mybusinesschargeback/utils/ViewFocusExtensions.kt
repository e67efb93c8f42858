package br.com.daldadex.iti.mybusinesschargeback.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent

/** Moves the accessibility focus to the first of [views] that shows (this view when none does). */
fun View.forceFocusOnFirstView(vararg views: View?) {
    val target = views.firstOrNull { it?.visibility == View.VISIBLE } ?: this
    target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
