package br.com.daldadex.iti.openfinancepayment.utils.extensions

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Calls onAccessibilityFocus when a screen reader puts its focus on this view and
 * onAccessibilityDefocus when it takes it away.
 */
fun View.setAccessibilityFocusListener(
    onAccessibilityFocus: () -> Unit,
    onAccessibilityDefocus: () -> Unit = {}
) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            when (action) {
                AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS -> onAccessibilityFocus()
                AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS -> onAccessibilityDefocus()
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }
}
