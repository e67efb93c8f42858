/*
 * Reports the income success screen's page view and its single button click, reusing one page name
 * string read from resources on each call.
 */
package com.daldadex.iti.cards.concession.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R

class GamificationConcessionIncomeSuccessTracker(
    private val analytics: GamificationConcessionAnalytics,
    private val resources: Resources,
) {
    fun trackPage() {
        analytics.sendPage(
            resources.getString(R.string.gamification_section),
            resources.getString(R.string.gamification_concession_income),
        )
    }

    /**
     * The page name goes first and the button label second, the same order every tracker uses for
     * sendClick.
     */
    fun trackButtonClick() {
        analytics.sendClick(
            resources.getString(R.string.gamification_concession_income),
            resources.getString(R.string.gamification_concession_income_button),
        )
    }
}
