package br.com.daldadex.sdk.auth_bio.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtils {

    /** Whether a screen reader (touch exploration) is on. */
    fun accessibilityEnable(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
