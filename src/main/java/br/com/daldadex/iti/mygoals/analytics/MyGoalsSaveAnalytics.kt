/*
 * Builds the deposit-choice screen state and three actions that all pass through actionFor, so
 * each action is paired with saveState.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela "Escolher deposito" do Minhas Metas.
object MyGoalsSaveAnalytics {
    fun saveState(): State = MyGoalsAnalytics.createState("EscolherDepositoMinhasMetas")

    /**
     * Keeps the state pairing in one place, so a new action on this screen needs only its name.
     */
    private fun actionFor(name: String): Action =
        MyGoalsAnalytics.createAction(name, saveState())

    fun backAction(): Action = actionFor("VoltarEscolherDepositoMinhasMetas")
    fun saveNowAction(): Action = actionFor("GuardarAgoraMinhasMetas")
    fun reviewAction(): Action = actionFor("IrparaRevisaoMinhasMetas")
}
