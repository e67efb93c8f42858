/*
 * Builds analytics for the goal name screen: its State plus back, close and continue actions, each
 * rebuilding that State.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsNameAnalytics {

    fun getState() = MyGoalsAnalytics.createState("NomeMinhasMetas")

    fun getBackAction() = MyGoalsAnalytics.createAction(
        "VoltarNomeMinhasMetas",
        getState()
    )

    fun getCloseAction() = MyGoalsAnalytics.createAction(
        "FecharNomeMinhasMetas",
        getState()
    )

    fun getContinueAction() = MyGoalsAnalytics.createAction(
        "ContinuarNomeMinhasMetas",
        getState()
    )

}
