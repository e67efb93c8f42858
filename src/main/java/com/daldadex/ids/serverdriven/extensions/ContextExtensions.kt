/*
 * Reports whether a screen reader is active: the accessibility manager must be enabled and list at
 * least one enabled service that gives spoken feedback.
 */
package com.daldadex.ids.serverdriven.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

fun Context.isScreenReaderEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        .let { accessibilityManager ->
            accessibilityManager.isEnabled &&
                !accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNullOrEmpty()
        }
