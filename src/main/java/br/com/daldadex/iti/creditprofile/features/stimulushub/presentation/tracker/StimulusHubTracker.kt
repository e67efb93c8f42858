/*
 * Sends analytics page views and click events for the stimulus hub screen through the injected
 * CreditProfileAnalytics, which is also passed to the CreditProfileTracker base class. Page views
 * are tagged with the PerfilCred category. Click events carry both that category and the
 * hub_orquestrador label.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.tracker

import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileAnalytics
import br.com.daldadex.iti.creditprofile.common.tracker.CreditProfileTracker

internal class StimulusHubTracker(private val analytics: CreditProfileAnalytics) :
    CreditProfileTracker(analytics) {

    fun trackPage(pageNameTracker: String) {
        analytics.trackPage(PF_CREDIT_PROFILE, pageNameTracker)
    }

    /**
     * Maps the flow that led to the hub onto the abandonment page name for that flow. An
     * unrecognised origin records nothing.
     */
    fun trackFlowAbandon(flowOrigin: String) {
        when (flowOrigin) {
            "credit_card_analysis_screen" -> {
                analytics.trackPage(
                    PF_CREDIT_PROFILE,
                    "modal_analysing_abandonaestimulo"
                )
            }

            "credit_card_physical_card_requested_screen" -> {
                analytics.trackPage(
                    PF_CREDIT_PROFILE,
                    "modal_approved_abandonaestimulo"
                )
            }

            "credit_card_rejected_screen" -> {
                analytics.trackPage(
                    PF_CREDIT_PROFILE,
                    "modal_negative_abandonaestimulo"
                )
            }

            "credit_card_onboard" -> {
                analytics.trackPage(
                    PF_CREDIT_PROFILE,
                    "modal_abandonaestimulo"
                )
            }

            else -> Unit
        }
    }

    fun trackCloseClick() {
        analytics.trackEvent(AC_CLICK_MO_BODY_EL_CLOSE_ID_CLOSE_BTN, PF_CREDIT_PROFILE, HUB_ORCHESTRADOR)
    }

    /**
     * Builds the event label at call time by appending the given id. For example, an argument of
     * btn-fechar gives exactly the label that trackCloseClick sends.
     */
    fun trackActionButtonClick(actionBtnHub: String) {
        analytics.trackEvent(
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:$actionBtnHub",
            PF_CREDIT_PROFILE,
            HUB_ORCHESTRADOR
        )
    }

    fun trackRequestCardClick() {
        analytics.trackEvent(
            AC_CLICK_MO_BODY_EL_CLOSE_ID_REQUEST_BTN,
            PF_CREDIT_PROFILE,
            HUB_ORCHESTRADOR
        )
    }

    /**
     * The two label constants share the prefix that trackActionButtonClick uses and differ only in
     * their ID segment.
     */
    internal companion object {
        private const val PF_CREDIT_PROFILE = "PerfilCred"
        private const val HUB_ORCHESTRADOR = "hub_orquestrador"
        private const val AC_CLICK_MO_BODY_EL_CLOSE_ID_CLOSE_BTN =
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-fechar"
        private const val AC_CLICK_MO_BODY_EL_CLOSE_ID_REQUEST_BTN =
            "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:btn-pedir_cartao"
    }
}
