/*
 * Builds analytics State, Action and Event records for the sale flow. Each state or action build
 * resolves the session provider from Koin.
 */
package br.com.daldadex.iti.salepix.analytics

import br.com.daldadex.iti.salepix.SalePixSessionProvider
import br.com.daldadex.iti.salepix.di.SalePixKoinComponent
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalePixAnalytics : SalePixKoinComponent {

    /**
     * The path list always starts with "Captura", followed by the page name.
     */
    fun buildState(pageName: String) = State(
        listOf("Captura", pageName),
        getKoin().get<SalePixSessionProvider>().getSessionId()
    )

    /**
     * Fetches the session id separately from buildState, so each action resolves the provider
     * twice.
     */
    fun buildAction(valueKeyId: String, pageName: String): Action =
        Action(valueKeyId, getKoin().get<SalePixSessionProvider>().getSessionId(), buildState(pageName) as ItauAnalyticsModel)

    fun buildEvent(eventToken: String) = Event(eventToken)
}
