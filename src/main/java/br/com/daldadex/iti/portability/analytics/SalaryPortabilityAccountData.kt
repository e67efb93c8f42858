package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The created account's screen (its data to share with the employer): its state and the close,
 * share and "why share" actions built on it.
 */
object SalaryPortabilityAccountData : SalaryPortabilityKoinComponent {
    fun creatorStateB(): State {
        return SalaryPortabilityAnalytics.createState("PortabilidadeContaCriada")
    }

    fun opCounter(): Action {
        return SalaryPortabilityAnalytics.createAction("FecharContaCriada", creatorStateB())
    }

    fun shareDataClick(): Action {
        return SalaryPortabilityAnalytics.createAction("CompartilharContaCriada", creatorStateB())
    }

    fun creatorStateA(): Action {
        return SalaryPortabilityAnalytics.createAction("PorqueCompartilharContaCriada", creatorStateB())
    }
}
