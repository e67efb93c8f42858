/*
 * Builds the page-view State and click Action objects for the open finance hub home and passes
 * them to the analytics' track. Every event carries the modality given at construction, and the
 * page view also carries loggedType.
 */
package br.com.daldadex.iti.feature.analytics

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** Sends the hub home's page and clicks to the app's analytics, with the user's modality and whether the session is offline. */
class OpenBankingHubAnalyticsImpl(
    private val modality: String,
    private val isOffline: Boolean,
    private val analytics: ItauAnalytics
) : OpenBankingHubAnalytics {

    private val loggedType: String
        get() = if (isOffline) "offline" else "online"

    override fun trackScreenView() =
        analytics.track(State(listOf(FLOW, PAGE), customerType = modality, loggedType = loggedType))

    override fun trackHeaderRightIconClick() = trackClick("ajuda", "Header")

    override fun trackHorizontalCardClick() = trackClick("card")

    override fun trackFooterClick() = trackClick("rodape", "Rodape")

    override fun trackPrimaryRouteClick() = trackClick("rota-principal")

    override fun trackSecondaryRouteClick() = trackClick("rota-secundaria")

    /**
     * Event names join flow, page and tag. For example, trackFooterClick sends
     * "OpenFinance:Home:rodape" with module "Rodape", and clicks that name no module are sent as
     * "Corpo".
     */
    private fun trackClick(tag: String, module: String = "Corpo") =
        analytics.track(Action("$FLOW:$PAGE:$tag", modality, moduleAction = module))

    private companion object {
        const val FLOW = "OpenFinance"
        const val PAGE = "Home"
    }
}
