/*
 * Defines one callback, with no arguments, for accessibility state changes.
 */
package com.daldadex.iti.features.onboarding

interface OnboardNonClientAccessibilityListener {

    fun onAccessibilityStateChanged()
}
