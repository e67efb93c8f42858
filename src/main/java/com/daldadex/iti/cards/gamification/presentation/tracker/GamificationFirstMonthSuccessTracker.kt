/*
 * Reports the first-month success screen to GamificationAnalytics: a page view under the
 * gamification section, and a button click that shares its page name, both with the level
 * formatted into resource strings.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.gamification.R

internal class GamificationFirstMonthSuccessTracker(
    private val analytics: GamificationAnalytics,
    private val resources: Resources
) {
    fun trackPage(level: String) {
        analytics.sendPage(
            section = resources.getString(R.string.gamification_section),
            pageName = resources.getString(R.string.gamification_first_mounth_page, level)
        )
    }

    /**
     * Reuses the page resource so the click is attributed to the same page as the page view.
     */
    fun trackButtonClick(level: String) {
        analytics.sendClick(
            pageName = resources.getString(R.string.gamification_first_mounth_page, level),
            actionInfo = resources.getString(R.string.gamification_first_mounth_button, level)
        )
    }
}
