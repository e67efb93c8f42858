package br.com.daldadex.iti.managecards.helpers.extensions

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent

fun AccessibilityEvent.isAnnouncementEvent(): Boolean = eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT

fun AccessibilityEvent.isFocusEvent(): Boolean =
    eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED || eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED

/** True when the soft keyboard covers more than a quarter of the screen under this view. */
fun View.isKeyboardVisible(): Boolean {
    val visible = Rect()
    getWindowVisibleDisplayFrame(visible)
    val screenHeight = rootView.height
    return screenHeight > 0 && screenHeight - visible.bottom > screenHeight / 4
}
