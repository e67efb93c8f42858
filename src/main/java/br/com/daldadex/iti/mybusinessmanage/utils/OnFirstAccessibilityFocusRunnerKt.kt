/*
 * Installs a one-shot accessibility delegate on the receiver. On its first accessibility-focus
 * event, it briefly hides nextView from accessibility, clears that view's focus, announces the
 * receiver, and then makes nextView important again.
 */
package br.com.daldadex.iti.mybusinessmanage.utils

import android.view.View
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceFocus
import com.elrerix.core.extensions.clearAccessibilityFocus

internal fun View.forceFocusOnFirstView(nextView: View?) {
    this.accessibilityDelegate = object : OnFirstAccessibilityFocusRunner() {
        override fun run() {
            nextView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            nextView?.clearAccessibilityFocus()
            nextView?.clearFocus()
            this@forceFocusOnFirstView.announceFocus()
            nextView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }
}
