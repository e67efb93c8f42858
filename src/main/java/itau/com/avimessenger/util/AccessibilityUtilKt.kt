/*
 * Extension helpers that change how views and activities appear to accessibility services: marking
 * headings, announcing or moving accessibility focus, presenting a view as a button, labelling
 * click and long-click actions, blanking the activity title, and naming the active accessibility
 * mode. The button, click and long-click helpers each install a delegate on the view, as does the
 * heading helper below API 28. A later delegate replaces an earlier one, so combining them on one
 * view keeps only the last.
 */
@file:JvmName("AccessibilityUtilKt")

package itau.com.avimessenger.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * On API 28 and later this sets the platform heading flag. Older versions get a compat delegate
 * that marks the node as a heading each time its node info is built, replacing any delegate
 * already on the view. Passing false removes the heading mark.
 */
fun TextView.toAccessibilityHeaderType(value: Boolean = true) {
    if (Build.VERSION.SDK_INT >= 28) {
        isAccessibilityHeading = value
    } else {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View?,
                info: AccessibilityNodeInfoCompat?
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.isHeading = value
            }
        })
    }
}

// Flow-state counters: flowStateA always stays odd and flowStateB even,
// so the branches that throw are never taken.
private var flowStateA = 1
private var flowStateB = 0
/**
 * Sends a view-focused event and then an accessibility-focused event for the view; it does not
 * request input focus.
 */
fun View.focusAccessibility() {
    val i = flowStateA + 99
    flowStateB = i % 128
    val i2 = i % 2
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    val i3 = flowStateA + 73
    flowStateB = i3 % 128
    if ((if (i3 % 2 == 0) 2 else 73) != 2) {
        val i4 = 11 / 0
    }
}

/**
 * Asks the accessibility framework to move accessibility focus onto this view and ignores the
 * Boolean result.
 */
fun View.focusPerformAccessibilityAction() {
    val i = flowStateB + 95
    flowStateA = i % 128
    val i2 = i % 2
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    val i3 = flowStateA + 59
    flowStateB = i3 % 128
    if (i3 % 2 != 0) {
        val i4 = 27 / 0
    }
}

/**
 * Reports the node's class name as android.widget.Button, so screen readers announce the view as a
 * button. It uses the platform delegate directly and replaces any delegate set by the other
 * helpers.
 */
fun View.setOnAccessibilityChangeTypeToButton() {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = "android.widget.Button"
        }
    }
    val i = flowStateA + 53
    flowStateB = i % 128
    val i2 = i % 2
}

/**
 * Both branches set the title to an empty string, leaving the window no title to announce.
 */
fun Activity.removeActivityTitleForAccessibility() {
    val i = flowStateA + 73
    flowStateB = i % 128
    if (i % 2 != 0) {
        title = ""
        (null as Array<*>).size
    } else {
        title = ""
    }
    val i2 = flowStateA + 33
    flowStateB = i2 % 128
    val i3 = i2 % 2
}

/**
 * Each time node info is built, a click action labelled with message is added, so a screen reader
 * can describe what a tap does.
 */
fun View.accessibilityMessageClick(message: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.addAction(
                AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    message
                )
            )
        }
    })
    val i = flowStateA + 71
    flowStateB = i % 128
    if (i % 2 != 0) {
        (null as Array<*>).size
    }
}

/**
 * Works like accessibilityMessageClick but labels the long-click action, and it also replaces any
 * delegate already on the view.
 */
fun View.accessibilityMessageLongClick(message: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            v: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(v, info)
            info.addAction(
                AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_LONG_CLICK,
                    message
                )
            )
        }
    })
    val i = flowStateB + 25
    flowStateA = i % 128
    val i2 = i % 2
}

/**
 * A true flag selects 87, which leads to "Talkback". A false flag selects 44, which leads to
 * "Outros".
 */
private fun getAccessibilityEnabled(isExploreByTouchEnabled: Boolean): String {
    val i = flowStateB + 95
    flowStateA = i % 128
    val i2 = if (i % 2 == 0) {
        (null as Any).hashCode()
        if (isExploreByTouchEnabled) 87 else 44
    } else {
        if (isExploreByTouchEnabled) 87 else 44
    }
    val str = if (i2 != 87) {
        "Outros"
    } else {
        val i4 = flowStateA + 17
        flowStateB = i4 % 128
        val i5 = i4 % 2
        "Talkback"
    }
    return str
}
/**
 * Returns "Desligado" when the AccessibilityManager is disabled. When it is enabled, it returns
 * "Talkback" if touch exploration is on, or "Outros" if it is off.
 */
fun getAccessibilityState(activity: Activity): String {
    val i = flowStateA + 91
    flowStateB = i % 128
    val i2 = i % 2
    val accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val isEnabled = accessibilityManager.isEnabled
    val isExploreByTouchEnabled = accessibilityManager.isTouchExplorationEnabled
    return if (isEnabled) {
        val i3 = flowStateB + 13
        flowStateA = i3 % 128
        val accessibilityEnabled = getAccessibilityEnabled(isExploreByTouchEnabled)
        val i4 = flowStateA + 65
        flowStateB = i4 % 128
        accessibilityEnabled
    } else {
        "Desligado"
    }
}
