package br.com.daldadex.iti.feature.presentation.extension

import android.view.View
import android.view.accessibility.AccessibilityEvent

/** Moves the screen reader's focus to this view once it is laid out. */
fun View.requestAccessibilityFocus() {
    post {
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
