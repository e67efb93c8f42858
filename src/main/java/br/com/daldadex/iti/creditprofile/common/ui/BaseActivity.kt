/*
 * Restores accessibility focus to a chosen view each time the activity resumes. On the first
 * accessibility-focused event on the content root, it requests focus on that view and sets the
 * root's delegate to null.
 */
package br.com.daldadex.iti.creditprofile.common.ui

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity

import br.com.daldadex.iti.creditprofile.injection.CreditProfileComponent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.accessibilityEventListener
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent

import com.daldadex.ids.components.extension.requestAccessibilityFocus

abstract class BaseActivity(
    private var viewToFocusOnRestart: Int? = null
) : AppCompatActivity(), CreditProfileComponent, AccessibilityComponent {
    /**
     * Lazy, so findViewById runs on first use after the content view exists, not when the activity
     * is constructed.
     */
    private val rootLazy = lazy {
        findViewById<ViewGroup>(android.R.id.content)
    }
    private val root: ViewGroup by rootLazy

    override fun onResume() {
        // When no view id is given (the default null), no listener is set.
        viewToFocusOnRestart?.let { viewId ->
            setAccessibilityListener(
                view = root,
                onAccessibilityEvent = accessibilityEventListener {
                    if (it.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        findViewById<View>(viewId).requestAccessibilityFocus()
                        root.accessibilityDelegate = null
                    }
                }
            )
        }
        super.onResume()
    }
}
