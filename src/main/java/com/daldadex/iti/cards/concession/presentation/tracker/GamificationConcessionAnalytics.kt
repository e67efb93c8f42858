/*
 * Contract through which the trackers below send page views and clicks.
 */
package com.daldadex.iti.cards.concession.presentation.tracker

interface GamificationConcessionAnalytics {
    fun sendPage(section: String, pageName: String)

    fun sendClick(pageName: String, actionInfo: String)
}
