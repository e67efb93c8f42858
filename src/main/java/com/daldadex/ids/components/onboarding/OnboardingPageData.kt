package com.daldadex.ids.components.onboarding

import androidx.annotation.AttrRes

/** One onboarding page: its title and the theme attribute of its illustration. */
data class OnboardingPageData(
    val title: String,
    @AttrRes val imageRes: Int,
)
