package br.com.daldadex.iti.mybusinessmanage.utils

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

/**
 * Accessibility delegate that runs once, on the first accessibility focus event,
 * and then detaches itself from the view.
 */
abstract class OnFirstAccessibilityFocusRunner : View.AccessibilityDelegate(), Runnable {

    private var focusHandled = false
    private lateinit var targetView: View

    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup?,
        child: View?,
        event: AccessibilityEvent?
    ): Boolean {
        if (!focusHandled && event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // The flag is set before run(), so a re-entrant focus event cannot run it twice.
            focusHandled = true
            host?.let { targetView = it; targetView.accessibilityDelegate = null }
            run()
        }
        // The event always goes on to the default handling, whether or not run() fired.
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
