/*
 * Builds analytics for two timeline detail screens, rescue and deposit, each with its own state
 * and the same three kinds of action: back, go to goal and help. Each action method calls its own
 * screen's state function, so rescue actions never carry the deposit state and deposit actions
 * never carry the rescue state.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders das telas "Detalhes do resgate da meta" e "Detalhes do deposito na meta".
object MyGoalsTimelineDetailsAnalytics {
    fun rescueDetailsState(): State = MyGoalsAnalytics.createState("DetalhesResgateDaMeta")

    fun backRescueAction(): Action =
        MyGoalsAnalytics.createAction("VoltarDetalheResgate", rescueDetailsState())

    fun goToRescueGoalAction(): Action =
        MyGoalsAnalytics.createAction("AcessarMetaDetalheResgate", rescueDetailsState())

    fun helpRescueAction(): Action =
        MyGoalsAnalytics.createAction("AjudaDetalheResgate", rescueDetailsState())

    /**
     * From here on every action is built on depositDetailsState.
     */
    fun depositDetailsState(): State = MyGoalsAnalytics.createState("DetalhesDepositoNaMeta")

    fun backDepositAction(): Action =
        MyGoalsAnalytics.createAction("VoltarDetalheDeposito", depositDetailsState())

    fun goToDepositGoalAction(): Action =
        MyGoalsAnalytics.createAction("AcessarMetaDetalheDeposito", depositDetailsState())

    fun helpDepositAction(): Action =
        MyGoalsAnalytics.createAction("AjudaDetalheDeposito", depositDetailsState())
}
