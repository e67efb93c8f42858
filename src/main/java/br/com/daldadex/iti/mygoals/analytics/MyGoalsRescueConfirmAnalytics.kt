/*
 * Builds the analytics state for the rescue confirmation screen and a back action tied to that
 * state by calling confirmationState again.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de confirmacao de resgate.
object MyGoalsRescueConfirmAnalytics {
    fun confirmationState(): State = MyGoalsAnalytics.createState("ConfirmacaoResgateEfetuado")

    fun backAction(): Action =
        MyGoalsAnalytics.createAction("VoltarMetaConfirmacaoResgate", confirmationState())
}
