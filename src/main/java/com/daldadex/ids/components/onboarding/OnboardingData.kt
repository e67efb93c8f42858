/*
 * Bundles the onboarding pages with the button type used on the last page.
 */
package com.daldadex.ids.components.onboarding

data class OnboardingData(
    val pages: List<OnboardingPageData>,
    val lastPageButtonType: LastPageButtonType
)
