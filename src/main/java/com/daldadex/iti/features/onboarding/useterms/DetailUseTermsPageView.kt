/*
 * Holds the title, description and icon text for one summary page.
 */
package com.daldadex.iti.features.onboarding.useterms

data class DetailUseTermsPageView(
    val title: String,
    val description: String,
    val iconText: String
)
