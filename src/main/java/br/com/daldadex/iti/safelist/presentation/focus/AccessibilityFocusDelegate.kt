package br.com.daldadex.iti.safelist.presentation.focus

import android.view.View

/** Moves the reader's focus to a screen's first element once the screen is shown. */
interface AccessibilityFocusDelegate {
    fun setFocusAction(action: () -> Unit)
    fun requestFocus(view: View)
    fun setFocusEnabled(enabled: Boolean)
}
