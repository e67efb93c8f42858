/*
 * Sends analytics events for the agreement-details loading screen through ItauAnalytics. Screen
 * and error events are sent as a State whose funnel is "Renegociar" followed by the screen name.
 * The retry event is an Action that wraps such a State. Every payload copies the customer, segment
 * and logged types from the session provider.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.agreementDetails

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal class AgreementDetailsLoadingTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) :
    AgreementDetailsLoadingTracker {
    override fun trackScreenLoaded() {
        analytics.track(buildState("TelaCarregandoDetalhesdoAcordo"))
    }

    override fun trackNoInternetError() {
        analytics.track(buildState("ErroSemInternet"))
    }

    override fun trackRetryInternetError() {
        analytics.track(
            buildAction(
                "TentarNovamenteTelaErroInternet",
                "TelaCarregandoDetalhesdoAcordo"
            )
        )
    }

    /**
     * The given state name is expanded into a full State and stored in additionalInfo, so a retry
     * tap reports the loading screen as its context.
     */
    private fun buildAction(action: String, state: String) = Action(
        action,
        customerType = sessionProvider.customerType,
        additionalInfo = buildState(state)
    )

    /**
     * Session values are read from the provider each time a payload is built, not captured when
     * the tracker is constructed.
     */
    private fun buildState(state: String) = State(
        funnel = listOf(
            "Renegociar",
            state
        ),
        customerType = sessionProvider.customerType,
        segmentType = sessionProvider.segmentType,
        loggedType = sessionProvider.loggedType
    )
}
