/*
 * Reports the limit hints screen to GamificationAnalytics with fixed, argument-free resource
 * strings: a page view under the gamification section and a click on the open finance button
 * attributed to the same page.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.gamification.R

internal class GamificationLimitHintsTracker(
    private val analytics: GamificationAnalytics,
    private val resources: Resources
) {
    fun trackPage() {
        analytics.sendPage(
            section = resources.getString(R.string.gamification_section),
            pageName = resources.getString(R.string.gamification_hints_page)
        )
    }

    fun trackOpenFinanceButtonClick() {
        analytics.sendClick(
            pageName = resources.getString(R.string.gamification_hints_page),
            actionInfo = resources.getString(R.string.gamification_hints_openfinance_button)
        )
    }
}
