package br.com.daldadex.iti.collateral.analytics

import br.com.daldadex.iti.collateral.presentation.CollateralComponent
import br.com.daldadex.iti.collateral.provider.CollateralSessionProvider
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Builds the collateral's pages and clicks; each carries the session id the host's provider holds
 * at that moment.
 */
object CollateralAnalytics : CollateralComponent {

    fun getState(pageName: String) = State(listOf(pageName), sessionId())

    fun buildAction(action: String, state: State) = Action(action, sessionId(), state)

    private fun sessionId() = getKoin().get<CollateralSessionProvider>().getSessionId()
}
