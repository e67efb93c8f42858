/*
 * Passes the card concession's page and click events straight to AdobeTracker's static calls,
 * keeping their arguments in order.
 */
package br.com.daldadex.it.sdkinitializer.features.cardsconcession

import com.daldadex.iti.cards.concession.presentation.tracker.GamificationConcessionAnalytics
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The card concession's pages and clicks sent through the app's tracker. */
class GamificationConcessionAnalyticsImpl : GamificationConcessionAnalytics {

    override fun sendPage(section: String, pageName: String) {
        AdobeTracker.trackState(section, pageName)
    }

    override fun sendClick(pageName: String, actionInfo: String) {
        AdobeTracker.trackAction(pageName, actionInfo)
    }
}
