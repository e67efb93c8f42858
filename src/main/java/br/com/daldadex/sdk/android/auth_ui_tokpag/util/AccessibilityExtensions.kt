package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/** Announces [text] to the screen reader, when one is on. */
fun annoucementAccessibilityText(context: Context, text: String) {
    if (!AccessibilityUtils.isTalkBackEnabled(context)) return
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.text.add(text)
    manager.sendAccessibilityEvent(event)
}

/** Marks this view as a heading for screen readers. */
fun View.setAsHeadingForAccessibility() {
    AccessibilityUtils.setViewAsHeading(this)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
