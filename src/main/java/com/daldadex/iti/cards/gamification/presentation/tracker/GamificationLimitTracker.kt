/*
 * Turns limit-screen events into analytics labels read from string resources and hands them to
 * GamificationAnalytics. Screen views go through sendPage with the shared section string, while
 * taps go through sendClick with the page label first and the button label second. Page numbers
 * are written as page - 1, and tab or mission positions as index + 1. Only the injected
 * dependencies are held, so the methods can be called in any order.
 */
package com.daldadex.iti.cards.gamification.presentation.tracker

import android.content.res.Resources

import com.daldadex.iti.cards.gamification.R

class GamificationLimitTracker(private val analytics: GamificationAnalytics,
                               private val resources: Resources) {

    fun trackPage(page: Int) {
        val section = resources.getString(R.string.gamification_section)
        // A page of 1 is labelled "0" and a page of 3 is labelled "2"; a page of 0 or below gives
        // "-1" or lower.
        val trackPage = resources.getString(R.string.gamefication_limit_page, (page - 1).toString())
        analytics.sendPage(section, trackPage)
    }

    fun trackActionTab(index: Int, page: Int) {
        val trackPage = resources.getString(R.string.gamefication_limit_page, (page - 1).toString())
        // For index 0 on page 2, both placeholders get "1", and the page value appears again
        // inside the button label.
        val trackButton = resources.getString(R.string.gamification_limit_action_tab_index, (index + 1).toString(),
                (page - 1).toString())
        analytics.sendClick(trackPage, trackButton)
    }

    fun trackHowItWorks(page: Int) {
        val trackPage = resources.getString(R.string.gamefication_limit_page, (page - 1).toString())
        val trackButton = resources.getString(R.string.gamification_limit_action_how_it_works_button, (page - 1).toString())
        analytics.sendClick(trackPage, trackButton)
    }

    fun trackMission(index: Int, page: Int, missionType: String) {
        val trackPage = resources.getString(R.string.gamefication_limit_page, (page - 1).toString())
        // The mission arguments fill the placeholders in the order missionType, index + 1, page -
        // 1.
        val trackButton = resources.getString(R.string.gamification_limit_action_mission, missionType,
                (index + 1).toString(), (page - 1).toString())
        analytics.sendClick(trackPage, trackButton)
    }

    fun trackErrorPage() {
        val section = resources.getString(R.string.gamification_section)
        // Error views carry no page number.
        val trackPage = resources.getString(R.string.gamification_limit_error_page)
        analytics.sendPage(section, trackPage)
    }

    fun trackConnectionError() {
        val section = resources.getString(R.string.gamification_section)
        val trackPage = resources.getString(R.string.gamification_limit_error_connection_page)
        analytics.sendPage(section, trackPage)
    }
}
