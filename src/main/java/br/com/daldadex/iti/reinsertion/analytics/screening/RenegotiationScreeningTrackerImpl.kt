/*
 * Records the screening screen and the customer's choice on it. Showing the screen sends a State.
 * Choosing to pay installments or to renegotiate sends an Action whose target is the same State.
 * Every event reads the session values from the provider at the moment it is built.
 */
package br.com.daldadex.iti.reinsertion.analytics.screening

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tracks the screening between paying installments and renegotiating as states and actions under "Renegociar"; actions target the screen's state.
 */
class RenegotiationScreeningTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : RenegotiationScreeningTracker {

    override fun onScreenStart() {
        analytics.track(createState(SCREEN))
    }

    override fun trackLoanRedirect() {
        analytics.track(createAction("PagarParcelas"))
    }

    override fun trackWalletSelection() {
        analytics.track(createAction("RenegociarDividas"))
    }

    /**
     * Takes the path first, then the customer, segment and logged type from the session.
     */
    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * For example, trackLoanRedirect sends Action("PagarParcelas") targeting ["Renegociar",
     * "TriagemRenegociacao"], and trackWalletSelection differs only in its action name.
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "TriagemRenegociacao"
    }
}
