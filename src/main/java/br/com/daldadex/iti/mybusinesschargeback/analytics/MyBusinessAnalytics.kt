/*
 * Builds analytics page states and actions, each tagged with the session type that every call
 * resolves from the chargeback Koin context.
 */
package br.com.daldadex.iti.mybusinesschargeback.analytics

import br.com.daldadex.iti.mybusinesschargeback.MyBusinessChargebackSessionProvider
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinContext
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The page path is the chargeback section followed by the page; for example, pageName "Home" gives
 * the list SeuNegocio:Chargeback, Home.
 */
internal fun chargebackState(pageName: String): State =
    State(
        listOf("SeuNegocio:Chargeback", pageName),
        MyBusinessChargebackKoinContext.getKoin().get<MyBusinessChargebackSessionProvider>().getSessionType()
    )

/**
 * Same shape as chargebackState, but under the sales cancellation section.
 */
internal fun salesCancellationState(pageName: String): State {
    return State(
        listOf("CancelamentoDeVendas", pageName),
        MyBusinessChargebackKoinContext.getKoin().get<MyBusinessChargebackSessionProvider>().getSessionType()
    )
}

/**
 * The page State is cast to ItauAnalyticsModel, the type handed to the Action constructor here.
 */
internal fun trackAction(tagPage: State, tagAction: String): Action =
    Action(
        tagAction,
        MyBusinessChargebackKoinContext.getKoin().get<MyBusinessChargebackSessionProvider>().getSessionType(),
        tagPage as ItauAnalyticsModel
    )
