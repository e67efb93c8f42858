package br.com.daldadex.iti.safelist.presentation.focus

import android.view.View

/** Runs the focus action after the view is laid out, while focusing is enabled. */
class AccessibilityFocusDelegateImpl : AccessibilityFocusDelegate {
    private var focusAction: (() -> Unit)? = null
    private var enabled = true

    override fun setFocusAction(action: () -> Unit) {
        focusAction = action
    }

    override fun requestFocus(view: View) {
        view.post {
            if (enabled) focusAction?.invoke()
        }
    }

    override fun setFocusEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
