/*
 * Sends renegotiation simulation analytics through ItauAnalytics, reading customer, segment and
 * logged types from the session provider. The screen view sends a State, and each action sends an
 * Action that wraps a new State with the same path. Every event reads the session provider when it
 * is sent, so later changes to the session appear in later events.
 */
package br.com.daldadex.iti.reinsertion.analytics.simulation

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class SimulationTrackerImpl(private val analytics: ItauAnalytics,
                            private val sessionProvider: ReinsertionSessionProvider
) : SimulationTracker {

    override fun trackSimulationScreen() {
        analytics.track(createState())
    }

    override fun trackEditInputValue() {
        analytics.track(createAction("EditarValorEntrada"))
    }

    override fun trackEditInputDueDate() {
        analytics.track(createAction("EditarVencimentoEntrada"))
    }

    override fun trackEditInstallments() {
        analytics.track(createAction("EditarParcelas"))
    }

    override fun trackEditInstallmentsDueDate() {
        analytics.track(createAction("EditarVencimentoParcelas"))
    }

    override fun trackGoToSummaryScreen() {
        analytics.track(createAction("IrParaTelaResumo"))
    }

    /**
     * Pairs the action name with the customer type and nests the screen State, so action events
     * carry the same path as the screen view.
     */
    private fun createAction(actionName: String) = Action(actionName, sessionProvider.customerType, createState())

    /**
     * The path is fixed to two levels, the flow and this screen.
     */
    private fun createState() = State(listOf("Renegociar", "SimularRenegocia\u00e7\u00e3o"), sessionProvider.customerType,
        sessionProvider.segmentType, sessionProvider.loggedType)
}
