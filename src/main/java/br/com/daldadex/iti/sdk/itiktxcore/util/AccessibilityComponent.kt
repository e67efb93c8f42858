package br.com.daldadex.iti.sdk.itiktxcore.util

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

/**
 * A screen that hears the accessibility events of its views, e.g. to move the reader's focus
 * once it comes back to the screen.
 */
interface AccessibilityComponent {

    fun interface OnAccessibilityEventListener {
        fun onAccessibilityEvent(event: AccessibilityEvent)
    }

    /** The listener the screen gives its content view; none unless the screen keeps one. */
    var accessibilityEventListener: OnAccessibilityEventListener?
        get() = null
        set(value) {}

    var accessibilityListener: OnAccessibilityEventListener?
        get() = null
        set(value) {}

    /**
     * [listener] hears every event that [host] or a view inside it sends. It replaces the host's
     * accessibility delegate; setting that delegate to null removes it.
     */
    fun attachAccessibilityListener(host: View, listener: OnAccessibilityEventListener) {
        host.addOnAccessibilityEventListener(listener)
    }

    fun setAccessibilityListener(view: View, onAccessibilityEvent: OnAccessibilityEventListener) =
        attachAccessibilityListener(view, onAccessibilityEvent)

    fun View.addOnAccessibilityEventListener(listener: OnAccessibilityEventListener) {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                listener.onAccessibilityEvent(event)
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }

            override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
                listener.onAccessibilityEvent(event)
                super.sendAccessibilityEventUnchecked(host, event)
            }
        }
    }
}
