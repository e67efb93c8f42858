/*
 * Every action calls screenView() again for its State, so each builds a fresh value with the
 * "PortabilidadeVinculo" page name. The customer type is looked up through
 * SalaryPortabilityAnalytics on every call and is never cached.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The bound companies screen's state and the edit, continue and back actions built on it.
 */
object SalaryPortabilityBoundAnalytics : SalaryPortabilityKoinComponent {
    /**
     * The page name is fixed, and the customer type comes from the session provider held in the
     * feature's Koin.
     */
    fun screenView(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeVinculo")
    }

    /**
     * The action and its state share one customer type.
     */
    fun editClick(): Action {
        return SalaryPortabilityAnalytics.createAction("EditarVinculo", screenView())
    }

    fun continueClick(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarVinculo", screenView())
    }

    fun backClick(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarVinculo", screenView())
    }
}
