/*
 * Reports page views and back or continue clicks for a paged onboarding flow. Each method takes a
 * zero-based page index and formats it one-based into the string resources, so the page and button
 * labels carry the same number.
 */
package com.daldadex.iti.cards.concession.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R

class GamificationConcessionOnboardingTracker(
    private val analytics: GamificationConcessionAnalytics,
    private val resources: Resources,
) {
    /**
     * Index 0 yields the format argument "1" and index 2 yields "3"; no range check is done, so a
     * negative index produces "0" or below.
     */
    fun trackPageForIndex(index: Int) {
        analytics.sendPage(
            resources.getString(R.string.gamification_section),
            resources.getString(R.string.gamification_concession_onboarding_page, "${index + 1}"),
        )
    }

    fun trackBackClick(index: Int) {
        analytics.sendClick(
            resources.getString(R.string.gamification_concession_onboarding_page, "${index + 1}"),
            resources.getString(R.string.gamification_concession_onboarding_back_button, "${index + 1}"),
        )
    }

    fun trackContinueClick(index: Int) {
        analytics.sendClick(
            resources.getString(R.string.gamification_concession_onboarding_page, "${index + 1}"),
            resources.getString(R.string.gamification_concession_onboarding_continue_button, "${index + 1}"),
        )
    }
}
