/*
 * Builds the balance aggregator screen's State and the action for opening the goals hub from it.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsBalanceHubAnalytics {

    fun getAggregatorState() = MyGoalsAnalytics.createState("AgregadorDeSaldo")

    fun getHubAccessAction() = MyGoalsAnalytics.createAction(
        "AcessarHubMetasAgregador",
        getAggregatorState()
    )

}
