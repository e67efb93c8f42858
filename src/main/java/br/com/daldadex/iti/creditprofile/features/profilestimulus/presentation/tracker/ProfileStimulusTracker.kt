/*
 * Sends page views and click events to the injected analytics, always using the same category
 * constant as the page-view name. Page views come either from a caller-supplied page name or from
 * a fixed mapping of flow origins. Click events use either the fixed status page or a
 * caller-supplied page name. Button click events build their event string by appending a
 * caller-supplied action id to a shared prefix, so callers must pass only the id segment.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.presentation.tracker

import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileTracker

class ProfileStimulusTracker(
    private val analytics: CreditProfileAnalytics
) : CreditProfileTracker(analytics) {

    fun trackProfilePage(pageNameProfile: String) {
        analytics.trackPage(PAGE_NAME, pageNameProfile)
    }

    /**
     * Maps a known flow origin to its page constant; any other origin, including an empty string,
     * matches no branch and nothing is tracked.
     */
    fun trackFlowOrigin(flowOrigin: String) {
        when (flowOrigin) {
            "credit_card_rejected_screen" -> analytics.trackPage(PAGE_NAME, PAGE_NAME_PROFILE_NEGATIVE)
            "credit_card_analysis_screen" -> analytics.trackPage(
                PAGE_NAME,
                PAGE_NAME_PROFILE_WAITING
            )

            "credit_card_onboard" -> analytics.trackPage(
                PAGE_NAME,
                PAGE_NAME_PROFILE_ONBOARDING
            )

            "credit_card_physical_card_requested_screen" -> analytics.trackPage(
                PAGE_NAME,
                PAGE_NAME_PROFILE_APPROVED
            )
        }
    }

    /**
     * Does the same as trackProfilePage: both pass the argument straight through as the page name.
     */
    fun trackPage(pageNameTracker: String) {
        analytics.trackPage(PAGE_NAME, pageNameTracker)
    }

    /**
     * Both fixed-button clicks report against the status page rather than a caller page.
     */
    fun trackCompleteProfileClick() {
        analytics.trackEvent(
            event = EVENT_PROFILE_COMPLETE_PAGE_BUTTON,
            category = PAGE_NAME,
            page = PAGE_NAME_PROFILE_STATUS
        )
    }

    fun trackProfileCreditClick() {
        analytics.trackEvent(
            event = EVENT_PROFILE_CREDIT_PAGE_BUTTON,
            category = PAGE_NAME,
            page = PAGE_NAME_PROFILE_STATUS
        )
    }

    fun trackCloseClick(pageNameTracker: String) {
        analytics.trackEvent(
            event = EVENT_BACK_PAGE_BUTTON,
            category = PAGE_NAME,
            page = pageNameTracker
        )
    }

    fun trackPrimaryButtonClick(
        pageNameTracker: String,
        actionBtnPrimaryTracker: String
    ) {
        // The event is the shared prefix plus the action id, so passing "btn-ok" gives an event
        // ending in "ID:btn-ok"; trackSecondaryButtonClick builds its event the same way.
        analytics.trackEvent(
            event = EVENT_PROFILE_BUTTON_ID + actionBtnPrimaryTracker,
            category = PAGE_NAME,
            page = pageNameTracker
        )
    }

    fun trackSecondaryButtonClick(pageNameTracker: String, actionBtnSecondaryTracker: String) {
        analytics.trackEvent(
            event = EVENT_PROFILE_BUTTON_ID + actionBtnSecondaryTracker,
            category = PAGE_NAME,
            page = pageNameTracker
        )
    }

    companion object {
        private const val PAGE_NAME = "PerfilCred"

        /**
         * Every event string starts with the same fixed prefix, and the button id follows it.
         */
        private const val EVENT_BACK_PAGE_BUTTON = "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-fechar"
        private const val EVENT_PROFILE_BUTTON_ID = "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:"
        private const val EVENT_PROFILE_CREDIT_PAGE_BUTTON = "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-perfil_credito"
        private const val EVENT_PROFILE_COMPLETE_PAGE_BUTTON = "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-completar_perfil"
        private const val PAGE_NAME_PROFILE_ONBOARDING = "explica_perfil"
        private const val PAGE_NAME_PROFILE_NEGATIVE = "explica_negative_perfil"
        private const val PAGE_NAME_PROFILE_WAITING = "explica_analysingperfil"
        private const val PAGE_NAME_PROFILE_APPROVED = "explica_approved_perfil"

        private const val PAGE_NAME_PROFILE_STATUS = "status_perfil"
    }
}
