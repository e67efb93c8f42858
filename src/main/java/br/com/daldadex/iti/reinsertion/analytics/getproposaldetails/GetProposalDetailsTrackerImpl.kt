/*
 * Turns each screen event into a State or Action and sends it through the injected analytics
 * client. Each State name is the fixed prefix "Renegociar" followed by the event name. Each State
 * also carries the customer, segment and logged types, read from the session provider on every
 * call. Both retry events are Actions whose target is the loading summary State.
 */
package br.com.daldadex.iti.reinsertion.analytics.getproposaldetails

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

class GetProposalDetailsTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider,
) : GetProposalDetailsTracker {

    override fun trackLoadingSummary() {
        analytics.track(createState("TelaCarregandoResumo"))
    }

    override fun trackSystemFailureError() {
        analytics.track(createState("ErroFalhaSistemaVindoSimulador"))
    }

    override fun trackRetrySystemFailure() {
        analytics.track(createAction("TentarNovamenteTelaErroSistemaVindoSimulador"))
    }

    override fun trackConnectionError() {
        analytics.track(createState("ErroConexaoVindoSimulador"))
    }

    override fun trackRetryConnectionError() {
        analytics.track(createAction("TentarNovamenteTelaErroConexaoVindoSimulador"))
    }

    /**
     * The name list always has two entries. For example, trackSystemFailureError gives
     * ["Renegociar", "ErroFalhaSistemaVindoSimulador"].
     */
    private fun createState(stateName: String): State {
        val name = listOf("Renegociar", stateName)
        val customerType = sessionProvider.customerType
        val segmentType = sessionProvider.segmentType
        val loggedType = sessionProvider.loggedType
        return State(name, customerType, segmentType, loggedType)
    }

    // Actions on this screen always target the loading summary state
    private fun createAction(actionName: String): Action {
        val customerType = sessionProvider.customerType
        // The target is rebuilt on each call rather than cached, so it holds the session values
        // current when the retry is tracked.
        val target = createState("TelaCarregandoResumo")
        return Action(actionName, customerType, target)
    }
}
