/*
 * Builds the analytics State for the choose-value screen used when saving money with balance. Its
 * back and save-to-goal actions both build that State again on each call.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsAddMoneyWithBalanceAnalytics {

    fun getChooseValueState() = MyGoalsAnalytics.createState("GuardarDinheiroEscolherValor")

    fun getBackAction() = MyGoalsAnalytics.createAction(
        "VoltarGuardarDinheiroValor",
        getChooseValueState()
    )

    fun getSaveToGoalAction() = MyGoalsAnalytics.createAction(
        "GuardarNaMetaEscolhaValor",
        getChooseValueState()
    )
}
