/*
 * Reports a template stimulus screen as a page view under the fixed group PerfilCred.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.tracker

import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileTracker

class TemplateStimulusTracker(
    private val analytics: CreditProfileAnalytics
) : CreditProfileTracker(analytics) {
    /**
     * Sends only the page, through the same analytics that is handed to the base tracker.
     */
    fun track(screenName: String) {
        analytics.trackPage("PerfilCred", screenName)
    }
}
