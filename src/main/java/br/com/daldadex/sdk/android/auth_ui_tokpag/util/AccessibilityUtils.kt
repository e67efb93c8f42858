package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/** Accessibility helpers of the authentication screens. */
object AccessibilityUtils {

    /** Marks [view] as a heading for screen readers. */
    @JvmStatic
    fun setViewAsHeading(view: View) {
        ViewCompat.setAccessibilityHeading(view, true)
    }

    /** Makes screen readers read [description] in place of the view's own text. */
    @JvmStatic
    fun overwriteViewAccessibilityDescription(view: View, description: String) {
        ViewCompat.setAccessibilityDelegate(view, object : androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.text = description
                info.contentDescription = description
            }
        })
    }

    /** Whether a spoken-feedback service (TalkBack) is on. */
    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return manager.isEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }
}
