/*
 * Builds analytics for the rescue value input screen: its State and the back and rescue actions
 * tied to it.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsInputRescueFragmentAnalytics {

    fun getValueState() = MyGoalsAnalytics.createState("ValorResgateMeta")

    fun getBackAction() = MyGoalsAnalytics.createAction(
        "VoltarValorResgateMeta",
        getValueState()
    )

    fun getRescueAction() = MyGoalsAnalytics.createAction(
        "ResgatarMeta",
        getValueState()
    )
}
