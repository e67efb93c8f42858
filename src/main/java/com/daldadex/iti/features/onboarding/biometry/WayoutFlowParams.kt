/*
 * Carries the onboarding id, password and minor-age flag as one value.
 */
package com.daldadex.iti.features.onboarding.biometry

data class WayoutFlowParams(
    val onboardingId: String,
    val onboardingPassword: String,
    val isMinorAgeUser: Boolean
)
