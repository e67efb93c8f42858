/*
 * Maps the home screen's events to analytics calls. The screen view sends a State with the section
 * and screen name as its path. The debt card, agreement card and more-info clicks each send an
 * Action that targets that same State. Customer, segment and logged type are read from the session
 * provider on every event.
 */
package br.com.daldadex.iti.reinsertion.analytics.renegotiationhome

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tracks the renegotiation home as states and actions under "Renegociar"; actions target the screen's state.
 */
class RenegotiationHomeTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : RenegotiationHomeTracker {

    override fun trackScreen() {
        analytics.track(createState(SCREEN))
    }

    override fun trackDebtCardClick() {
        analytics.track(createAction("SimularDividas"))
    }

    override fun trackAgreementCardClick() {
        analytics.track(createAction("GestaoAcordos"))
    }

    override fun trackMoreInfoClick() {
        analytics.track(createAction("MaisInformacoes"))
    }

    /**
     * The path and the three session values are passed positionally, and the session values are
     * fresh on each call.
     */
    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * Every action points at SCREEN. For example, trackAgreementCardClick sends
     * Action("GestaoAcordos") targeting ["Renegociar", "HomeRenegociacao"].
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "HomeRenegociacao"
    }
}
