/*
 * Builds the review screen state and its two actions; both go through the private actionFor
 * helper, which attaches revisionState, so adding an action takes one call with a name.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de revisao (Minhas Metas confirmacao).
object MyGoalsRevisionAnalytics {
    fun revisionState(): State = MyGoalsAnalytics.createState("ConfirmacaoMinhasMetas")

    private fun actionFor(name: String): Action =
        MyGoalsAnalytics.createAction(name, revisionState())

    fun backAction(): Action = actionFor("VoltarConfirmacaoMinhasMetas")
    fun createGoalAction(): Action = actionFor("CriarMetaConfirmacaoMinhasMetas")
}
