/*
 * Declares analytics page states for the error screens and the actions taken on them, all built
 * through PrepaidAnalytics. Each is a getter, so every read creates a new object rather than
 * reusing a stored one.
 */
package br.com.daldadex.iti.prepaid.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal val persistentGenericErrorState: State
    get() = PrepaidAnalytics.createPageState("erroGenericoGeralPersistente")

internal val internetConnectionErrorState: State
    get() = PrepaidAnalytics.createPageState("erroConexaoInternet")

internal val internetRetryAction: Action
    get() = PrepaidAnalytics.createAction("erroTentarDeNovo", internetConnectionErrorState)

internal val fraudRiskErrorState: State
    get() = PrepaidAnalytics.createPageState("erroRiscoFraude")

internal val fraudHelpChatAction: Action
    get() = PrepaidAnalytics.createAction("fraudeAjudaChat", fraudRiskErrorState)

internal val genericErrorState: State
    get() = PrepaidAnalytics.createPageState("erroGenericoGeral")

/**
 * Uses the same action name as internetRetryAction; only the attached state tells the two retries
 * apart.
 */
internal val genericRetryAction: Action
    get() = PrepaidAnalytics.createAction("erroTentarDeNovo", genericErrorState)
