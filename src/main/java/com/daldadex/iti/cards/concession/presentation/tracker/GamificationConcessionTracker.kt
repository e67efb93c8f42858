/*
 * Reports two page views and one button click for the concession and information screens, all sent
 * through the shared analytics interface under the gamification section.
 */
package com.daldadex.iti.cards.concession.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R

class GamificationConcessionTracker(
    private val analytics: GamificationConcessionAnalytics,
    private val resources: Resources,
) {
    fun trackConcessionPage() {
        analytics.sendPage(
            resources.getString(R.string.gamification_section),
            resources.getString(R.string.gamification_concession_page)
        )
    }

    fun trackInformationPage() {
        analytics.sendPage(
            resources.getString(R.string.gamification_section),
            resources.getString(R.string.gamification_concession_information_page)
        )
    }

    /**
     * Unlike the other trackers, the action info here is a fixed pipe-separated prefix with the
     * resource string appended after its final ID: field, rather than the resource string alone.
     */
    fun trackInformationButtonClick() {
        analytics.sendClick(
            resources.getString(R.string.gamification_concession_information_page),
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:${resources.getString(R.string.gamification_concession_information_action)}"
        )
    }

    companion object
}
