/*
 * Reports analytics for the failure screen from an ordinal, labelling every event with the ordinal
 * minus one. Strings come from Android resources and go to the injected GamificationAnalytics. The
 * page view adds the gamification section, and the clicks share its page name. No state is kept
 * between calls.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.gamification.R

internal class GamificationFailedTracker(
    private val analytics: GamificationAnalytics,
    private val resources: Resources
) {
    /**
     * The page is labelled with the previous step: an ordinal of 3 is formatted as "2" into the
     * page name resource.
     */
    fun trackPage(ordinal: Int) {
        analytics.sendPage(
            section = resources.getString(R.string.gamification_section),
            pageName = resources.getString(
                R.string.gamification_limit_action_finish_page,
                (ordinal - 1).toString()
            )
        )
    }

    fun trackHintButtonClick(ordinal: Int) {
        // Computed once so the page name and the action info of a click carry the same number.
        val previousOrdinal = (ordinal - 1).toString()
        analytics.sendClick(
            pageName = resources.getString(
                R.string.gamification_limit_action_finish_page,
                previousOrdinal
            ),
            actionInfo = resources.getString(R.string.gamification_failed_hint_button, previousOrdinal)
        )
    }

    fun trackHomeButtonClick(ordinal: Int) {
        val previousOrdinal = (ordinal - 1).toString()
        analytics.sendClick(
            pageName = resources.getString(
                R.string.gamification_limit_action_finish_page,
                previousOrdinal
            ),
            actionInfo = resources.getString(R.string.gamification_failed_home_button, previousOrdinal)
        )
    }

    fun trackCardButtonClick(ordinal: Int) {
        val previousOrdinal = (ordinal - 1).toString()
        analytics.sendClick(
            pageName = resources.getString(
                R.string.gamification_limit_action_finish_page,
                previousOrdinal
            ),
            actionInfo = resources.getString(R.string.gamification_failed_card_button, previousOrdinal)
        )
    }
}
