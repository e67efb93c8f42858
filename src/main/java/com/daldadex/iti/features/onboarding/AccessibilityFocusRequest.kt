/*
 * Wraps a view as a callable that moves accessibility focus onto it when invoked.
 */
package com.daldadex.iti.features.onboarding

import android.view.View
import com.daldadex.iti.core.extensions.requestAccessibilityFocus

internal class AccessibilityFocusRequest(
    private val view: View
) : () -> Unit {

    override fun invoke() {
        view.requestAccessibilityFocus()
    }
}
