/*
 * Sends analytics for the stimulus-finish screen, covering page views and button clicks, always
 * under the fixed section PerfilCred with the caller's page name.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusfinish.presentation.tracker

import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileTracker

class StimulusFinishTracker(analytics: CreditProfileAnalytics) : CreditProfileTracker(analytics) {

    /**
     * The constructor argument also goes to the superclass; this private copy is what these
     * methods call.
     */
    private val analytics : CreditProfileAnalytics = analytics

    fun trackPage(pageNameStimulusFinish: String) {
        analytics.trackPage("PerfilCred", pageNameStimulusFinish)
    }

    fun trackButtonClick(pageNameStimulusFinish: String, tagButton: String) {
        // The label is the fixed prefix with the tag appended, so tag "ok" ends the label with
        // ID:ok.
        analytics.trackEvent("|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:" + tagButton, "PerfilCred", pageNameStimulusFinish)
    }

    fun trackSecondaryButtonClick(pageNameStimulusFinish: String, tagButton: String) {
        analytics.trackEvent("|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:" + tagButton, "PerfilCred", pageNameStimulusFinish)
    }

    companion object
}
