/*
 * Reports analytics for the completed-feedback screen, labelling each event with the level passed
 * in. Every call resolves strings from Android resources, formats the level into them and hands
 * them to the injected GamificationAnalytics. The page view also carries the shared gamification
 * section, while each click reuses the same page name so clicks and the page view line up under
 * one label. The methods keep no state and can be called in any order.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

import android.content.res.Resources
import com.daldadex.iti.cards.gamification.R

internal class GamificationCompletedFeedbackTracker(
    private val analytics: GamificationAnalytics,
    private val resources: Resources
) {
    fun trackPage(level: String) {
        analytics.sendPage(
            section = resources.getString(R.string.gamification_section),
            pageName = resources.getString(R.string.gamification_completed_feedback_page, level)
        )
    }

    fun trackFeedbackButtonClick(level: String) {
        analytics.sendClick(
            pageName = resources.getString(R.string.gamification_completed_feedback_page, level),
            actionInfo = resources.getString(R.string.gamification_completed_feedback_button, level)
        )
    }

    /**
     * Differs from the other click methods only in the action string resource it formats with the
     * level.
     */
    fun trackLimitButtonClick(level: String) {
        analytics.sendClick(
            pageName = resources.getString(R.string.gamification_completed_feedback_page, level),
            actionInfo = resources.getString(R.string.gamification_completed_feedback_limit_button, level)
        )
    }

    fun trackCardsButtonClick(level: String) {
        analytics.sendClick(
            pageName = resources.getString(R.string.gamification_completed_feedback_page, level),
            actionInfo = resources.getString(R.string.gamification_completed_feedback_cards_button, level)
        )
    }

    fun trackHomeButtonClick(level: String) {
        analytics.sendClick(
            pageName = resources.getString(R.string.gamification_completed_feedback_page, level),
            actionInfo = resources.getString(R.string.gamification_completed_feedback_home_button, level)
        )
    }
}
