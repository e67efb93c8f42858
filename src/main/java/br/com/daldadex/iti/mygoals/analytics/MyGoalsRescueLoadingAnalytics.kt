/*
 * Builds the rescue loading-screen state and three actions, each calling loadingState so all of
 * them share that state.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de loading do fluxo de resgate.
object MyGoalsRescueLoadingAnalytics {
    fun loadingState(): State = MyGoalsAnalytics.createState("LoadingResgate")

    fun backAction(): Action =
        MyGoalsAnalytics.createAction("BackLoadingResgate", loadingState())

    fun retryAction(): Action =
        MyGoalsAnalytics.createAction("RetentativaLoadingResgate", loadingState())

    /**
     * The status is appended after a colon, so statusAction("erro") yields the name
     * StatusLoadingResgate:erro.
     */
    fun statusAction(status: String): Action =
        MyGoalsAnalytics.createAction("StatusLoadingResgate:$status", loadingState())
}
