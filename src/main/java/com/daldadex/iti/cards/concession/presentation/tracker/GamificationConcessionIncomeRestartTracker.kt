/*
 * Reports analytics for the income restart screen: one page view and two button clicks, each sent
 * through the injected analytics interface. All three events use the same restart page name read
 * from resources, so the view and its clicks share one page identifier.
 */
package com.daldadex.iti.cards.concession.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R

class GamificationConcessionIncomeRestartTracker(
    private val analytics: GamificationConcessionAnalytics,
    private val resources: Resources,
) {
    fun trackPage() {
        analytics.sendPage(
            resources.getString(R.string.gamification_section),
            resources.getString(R.string.gamification_concession_income_restart),
        )
    }

    /**
     * Click events pass the page name first and the button label second, matching the parameter
     * order of sendClick.
     */
    fun trackCheckMissionClick() {
        analytics.sendClick(
            resources.getString(R.string.gamification_concession_income_restart),
            resources.getString(R.string.gamification_concession_income_check_mission_button),
        )
    }

    fun trackAddMoneyClick() {
        analytics.sendClick(
            resources.getString(R.string.gamification_concession_income_restart),
            resources.getString(R.string.gamification_concession_income_add_money_button),
        )
    }
}
