/*
 * Sends one analytics Action for each loading, error or retry event of the agreement loading
 * screen. The public methods differ only in their fixed action name. createAction pairs that name
 * with the session's customer type and a State built by createState. The session provider is read
 * on every call, so each event carries the session values current when it is tracked.
 */
package br.com.daldadex.iti.reinsertionaftersales.tracker.getagreement

import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal class GetAgreementLoadingTrackerImpl(
    private val analytics: ItauAnalytics,
    private val sessionProvider: ReinsertionAfterSalesSessionProvider
) : GetAgreementLoadingTracker {
    override fun trackLoading() {
        analytics.track(createAction("TelaCarregandoAcompanharAcordos"))
    }

    override fun trackSystemError() {
        analytics.track(createAction("ErroFalhaSistemaHome"))
    }

    override fun trackRetrySystemError() {
        analytics.track(createAction("TentarNovamenteTelaErroSistemaVindoHome"))
    }

    override fun trackNoInternet() {
        analytics.track(createAction("ErroSemInternet"))
    }

    override fun trackRetryNoInternet() {
        analytics.track(createAction("TentarNovamenteTelaErroInternet"))
    }

    /**
     * Every action gets the same state path, because createState is called here without a suffix.
     */
    private fun createAction(action: String) =
        Action(action, sessionProvider.customerType, createState())

    // The suffix is appended to the loading screen name in the tracked path
    private fun createState(screenSuffix: String = "") = State(
        listOf("Renegociar", "TelaCarregandoAcompanharAcordos$screenSuffix"),
        sessionProvider.customerType,
        sessionProvider.segmentType,
        sessionProvider.loggedType
    )
}
