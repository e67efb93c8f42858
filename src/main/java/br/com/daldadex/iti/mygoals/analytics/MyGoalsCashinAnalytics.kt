/*
 * Builds analytics for the deposit value screen. Its back, close and continue actions all get that
 * screen's State through the private helper, which rebuilds it on every call.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsCashinAnalytics {

    fun getValueState() = MyGoalsAnalytics.createState("ValorDepositoMinhasMetas")

    private fun createAction(valueKeyId: String) = MyGoalsAnalytics.createAction(
        valueKeyId,
        getValueState()
    )

    fun getBackAction() = createAction("VoltarValorDepositoMinhasMetas")

    fun getCloseAction() = createAction("FecharValorDepositoMinhasMetas")

    fun getContinueAction() = createAction("ContinuarDepositoMinhasMetas")

}
