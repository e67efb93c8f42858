package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de sucesso do fluxo de resgate.
object MyGoalsRescueSuccessAnalytics {
    /**
     * Only a state is built here; this screen has no actions.
     */
    fun successState(): State = MyGoalsAnalytics.createState("SucessoResgate")
}
