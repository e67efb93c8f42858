/*
 * Contract the trackers call to report page views and button clicks.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

interface GamificationAnalytics {
    fun sendPage(section: String, pageName: String)

    fun sendClick(pageName: String, actionInfo: String)
}
