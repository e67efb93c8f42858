package com.daldadex.iti.cards.gamification.presentation.vo

/**
 * The three texts of the onboarding's pages.
 */
data class OnboardingVO(
    val title: String,
    val subtitle: String,
    val buttonLabel: String
)
