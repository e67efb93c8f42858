/*
 * Builds the goal value screen state and four actions routed through the private actionFor helper,
 * so all of them share valueState.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de valor da meta.
object MyGoalsValueAnalytics {
    fun valueState(): State = MyGoalsAnalytics.createState("MetaMinhasMetas")

    /**
     * Changing the state here changes it for back, close, continue and decide-later at once.
     */
    private fun actionFor(name: String): Action =
        MyGoalsAnalytics.createAction(name, valueState())

    fun backAction(): Action = actionFor("VoltarMetaMinhasMetas")
    fun closeAction(): Action = actionFor("FecharMetaMinhasMetas")
    fun continueAction(): Action = actionFor("ContinuarMetaMinhasMetas")
    fun decideLaterAction(): Action = actionFor("DecidirDepoisMetaMinhasMetas")
}
