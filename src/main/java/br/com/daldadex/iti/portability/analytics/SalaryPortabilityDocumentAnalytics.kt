/*
 * Both actions nest a new "PortabilidadeDocumento" state built by documentScreenView(). Every call
 * therefore resolves the session's profile name once more through Koin.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The document step's state and the continue and back actions built on it.
 */
object SalaryPortabilityDocumentAnalytics : SalaryPortabilityKoinComponent {
    /**
     * The customer type comes from the session provider that Koin holds.
     */
    fun documentScreenView(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeDocumento")
    }

    /**
     * The action and its nested state share one customer type.
     */
    fun continueClick(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarDocumento", documentScreenView())
    }

    fun backClick(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarDocumento", documentScreenView())
    }
}
