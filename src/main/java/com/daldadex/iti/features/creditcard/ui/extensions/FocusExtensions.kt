package com.daldadex.iti.features.creditcard.ui.extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** Moves the screen reader's focus to this view once it is laid out. */
fun View.focusView() {
    post { performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
}

/** Moves the screen reader's focus to this view now, making it focusable for accessibility first. */
fun View.forceFocus() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
}
