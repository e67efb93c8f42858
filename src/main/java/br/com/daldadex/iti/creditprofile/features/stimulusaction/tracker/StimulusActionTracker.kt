/*
 * Sends analytics for the stimulus action screen, one page view and three kinds of button click,
 * each passing the fixed "PerfilCred" string and the caller's page name. Click events use a fixed
 * "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:" prefix followed by a button ID.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.tracker

import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileTracker

/**
 * The same analytics instance is given to the base tracker and used directly by the methods below.
 */
class StimulusActionTracker(
    private val analytics: CreditProfileAnalytics
): CreditProfileTracker(analytics) {

    fun trackPageView(pageNameStimulusAction: String) {
        analytics.trackPage("PerfilCred", pageNameStimulusAction)
    }

    /**
     * Only this click takes its ID from the caller, so "btn-x" produces
     * "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-x".
     */
    fun trackPrimaryButtonClick(pageNameStimulusAction: String, actionBtnPrimaryTracker: String) {
        analytics.trackEvent(
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:$actionBtnPrimaryTracker",
            "PerfilCred",
            pageNameStimulusAction
        )
    }

    fun trackNotInterestedClick(pageNameStimulusAction: String) {
        analytics.trackEvent(
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-sem_interesse",
            "PerfilCred",
            pageNameStimulusAction
        )
    }

    fun trackCloseClick(pageNameStimulusAction: String) {
        analytics.trackEvent("|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-fechar", "PerfilCred", pageNameStimulusAction)
    }

    companion object
}
