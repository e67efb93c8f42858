/*
 * Sends one analytics event per call. Viewing the screen becomes a State whose path is the section
 * plus this screen's name. Going home and going back each become an Action aimed at that same
 * State. Session values are read from the provider every time an event is built.
 */
package br.com.daldadex.iti.reinsertion.analytics.finish

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tracks the finished flow screen as states and actions under "Renegociar"; actions target the screen's state.
 */
class FinishFlowTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : FinishFlowTracker {

    override fun trackScreenView() {
        analytics.track(createState(SCREEN))
    }

    override fun trackGoHome() {
        analytics.track(createAction("IrParaInicio"))
    }

    override fun trackBackButton() {
        analytics.track(createAction("Voltar"))
    }

    /**
     * The path list comes first, followed by the customer, segment and logged type values from the
     * session.
     */
    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * The target state is fixed to SCREEN. For example, trackBackButton sends Action("Voltar")
     * targeting ["Renegociar", "RenegociacaoFinalizada"].
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "RenegociacaoFinalizada"
    }
}
