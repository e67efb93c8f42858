package com.daldadex.iti.core.util

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

/**
 * A screen that reacts to the accessibility events of its views: a listener bound to a container
 * hears every event its children send (focus moves, announcements, …) before it goes out.
 */
interface AccessibilityComponent {

    fun interface OnAccessibilityEventListener {
        fun onAccessibilityEvent(event: AccessibilityEvent)
    }

    /** Binds [listener] to this view; the view's previous accessibility delegate is replaced. */
    fun View.bindAccessibilityListener(listener: OnAccessibilityEventListener) {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                listener.onAccessibilityEvent(event)
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }
}
