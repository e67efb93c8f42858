/*
 * Both actions nest a new "PortabilidadeContestacao" state built by screenState(). Every call
 * therefore looks up the session's profile name again through SalaryPortabilityAnalytics.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The contestation screen's state and the continue and back actions built on it.
 */
object SalaryPortabilityContestationAnalytics : SalaryPortabilityKoinComponent {
    /**
     * The customer type is read from the Koin-held session provider each time this is called.
     */
    fun screenState(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeContestacao")
    }

    /**
     * The action and its nested state carry the same customer type.
     */
    fun continueClick(): Action {
        return SalaryPortabilityAnalytics.createAction("ContinuarContestacao", screenState())
    }

    fun backClick(): Action {
        return SalaryPortabilityAnalytics.createAction("VoltarContestacao", screenState())
    }
}
