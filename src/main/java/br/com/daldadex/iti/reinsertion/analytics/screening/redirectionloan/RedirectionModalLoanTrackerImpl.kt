/*
 * Reports the loan redirection modal. Its display sends a State. Each of its three exits
 * (continue, back, close) sends an Action that targets that State. Session values come from the
 * provider each time an event is built.
 */
package br.com.daldadex.iti.reinsertion.analytics.screening.redirectionloan

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tracks the modal that redirects to the loan as states and actions under "Renegociar"; actions target the screen's state.
 */
class RedirectionModalLoanTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : RedirectionModalLoanTracker {

    override fun trackModalShown() {
        analytics.track(createState(SCREEN))
    }

    override fun trackContinue() {
        analytics.track(createAction("Continuar"))
    }

    /**
     * This is the back button, sent as "Voltar". Closing the modal is reported apart, as "Fechar",
     * so the two exits can be told apart.
     */
    override fun trackDismiss() {
        analytics.track(createAction("Voltar"))
    }

    override fun trackModalClosed() {
        analytics.track(createAction("Fechar"))
    }

    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * The target is always the modal's state. For example, trackContinue sends Action("Continuar")
     * targeting ["Renegociar", "ModalRedirecionamentoEmprestimo"].
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "ModalRedirecionamentoEmprestimo"
    }
}
