/*
 * Both actions nest a freshly built "PortabilidadeCancelamento" state. Because of that, each call
 * reads the session profile name again, through SalaryPortabilityAnalytics.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The cancel screen's state and the continue and back actions built on it.
 */
object SalaryPortabilityCancelAnalytics : SalaryPortabilityKoinComponent {
    /**
     * The customer type is taken from the session provider that Koin resolves when this call is
     * made.
     */
    fun screenView(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeCancelamento")
    }

    /**
     * The action and its state carry the same customer type.
     */
    fun continueClick(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarCancelamento", screenView())
    }

    fun backClick(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarCancelamento", screenView())
    }
}
