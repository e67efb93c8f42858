/*
 * Builds analytics events whose names are suffixed with the debt owner given by the caller.
 * Viewing the slip sends a State named after the owner. Copying the code and paying now send
 * Actions named after the owner, but their target State always uses the fixed screen name. Session
 * values come from the provider on each call.
 */
package br.com.daldadex.iti.reinsertion.analytics.renegotiationbankslip

import br.com.daldadex.iti.reinsertion.data.provider.ReinsertionSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Tracks the bank slip of a confirmed renegotiation; each event names the debt owner as states and actions under "Renegociar"; actions target the screen's state.
 */
class RenegotiationBankSlipTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionSessionProvider
) : RenegotiationBankSlipTracker {

    override fun trackBankSlipView(debtOwner: String) {
        // The owner is appended with no separator. For example, debtOwner "Recovery" gives the
        // path ["Renegociar", "BoletoRecovery"].
        analytics.track(createState("Boleto$debtOwner"))
    }

    override fun trackCopy(debtOwner: String) {
        analytics.track(createAction("CopiarCodigo$debtOwner"))
    }

    override fun trackPayNow(debtOwner: String) {
        analytics.track(createAction("PagarAgora$debtOwner"))
    }

    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * The view event uses the owner in its state, but actions do not. For example,
     * trackCopy("Recovery") sends Action("CopiarCodigoRecovery") targeting ["Renegociar",
     * "BoletoRenegociacao"].
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "BoletoRenegociacao"
    }
}
