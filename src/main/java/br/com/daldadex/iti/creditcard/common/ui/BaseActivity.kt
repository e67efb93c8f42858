/*
 * Base activity that can take a view id to handle after a resume. On every resume with a non-null
 * id, it binds a listener on the content root. When an accessibility-focus event arrives, it calls
 * hideFromAccessibility on that view and then clears the root's accessibility delegate, so later
 * events no longer reach the listener. With no id, onResume only calls through to the superclass.
 */
package br.com.daldadex.iti.creditcard.common.ui

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.creditcard.injection.CreditCardComponent
import com.daldadex.ids.components.extension.hideFromAccessibility
import com.daldadex.iti.core.extensions.accessibilityListener
import com.daldadex.iti.core.util.AccessibilityComponent

abstract class BaseActivity(private var viewToFocusOnRestart: Int? = null) :
    AppCompatActivity(),
    CreditCardComponent,
    AccessibilityComponent {

    /**
     * The lookup is lazy so it runs at first use, after the content view exists, rather than
     * during construction.
     */
    private val root: ViewGroup by lazy {
        findViewById<ViewGroup>(android.R.id.content)
    }

    public override fun onResume() {
        viewToFocusOnRestart?.let { viewId ->
            root.bindAccessibilityListener(accessibilityListener { event ->
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    findViewById<View>(viewId).hideFromAccessibility()
                    root.accessibilityDelegate = null
                }
            })
        }
        super.onResume()
    }
}
