/*
 * Turns each screen event into one analytics call. Showing the screen sends a State whose path is
 * the section followed by the screen name. Each click sends an Action that carries that same State
 * as its target. Customer, segment and logged type are read from the session provider on every
 * call, so each event reflects the session as it is when it fires.
 */
package br.com.daldadex.iti.reinsertion.analytics.agreementsummary

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tracks the agreement summary screen as states and actions under "Renegociar"; actions target the screen's state.
 */
class AgreementSummaryTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : AgreementSummaryTracker {

    override fun trackScreenShown() {
        analytics.track(createState(SCREEN))
    }

    override fun trackOffersClick() {
        analytics.track(createAction("SimularNovamente"))
    }

    override fun trackInfoClick() {
        analytics.track(createAction("InformacoesProduto"))
    }

    override fun trackIofInfoOpened() {
        analytics.track(createAction("InformacoesIof"))
    }

    /**
     * Arguments are positional: the path list, then the three session values read at this moment.
     */
    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * The target is always SCREEN, not the action's name. For example, trackInfoClick sends
     * Action("InformacoesProduto") with the state path ["Renegociar", "ResumoAcordo"].
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "ResumoAcordo"
    }
}
