/*
 * Sends the agreement bank slip screen's analytics, appending the slip's bar code to every event
 * name. Views become states, while copy and share become actions under the BoletoAcordo screen.
 * All of them use the Renegociar path with the session's customer, segment and logged types.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.renegotiationbankslip

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The agreement's bank slip screen: each event names the slip's bar code, under "Renegociar".
 */
internal class RenegotiationBankSlipTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) : RenegotiationBankSlipTracker {

    override fun trackView(bankSlipBarCode: String) {
        // The view's screen name has the bar code appended. For example, bar code 123 gives
        // Boleto123, not BoletoAcordo.
        analytics.track(createState("Boleto$bankSlipBarCode"))
    }

    override fun trackCopy(bankSlipBarCode: String) {
        analytics.track(createAction("CopiarCodigo$bankSlipBarCode"))
    }

    override fun trackShare(bankSlipBarCode: String) {
        analytics.track(createAction("Compartilhar$bankSlipBarCode"))
    }

    private fun createState(screenName: String) = State(
        listOf("Renegociar", screenName),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )

    /**
     * Copy and share nest the fixed BoletoAcordo state, so only their action names carry the bar
     * code, e.g. CopiarCodigo123.
     */
    private fun createAction(actionName: String) =
        Action(actionName, sessionProvider.customerType, createState(SCREEN))

    private companion object {
        const val SCREEN = "BoletoAcordo"
    }
}
