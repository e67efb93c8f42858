/*
 * Builds analytics for the rescue screen of a goal not yet reached: its State and back, not-now
 * and rescue-now actions. The keys are distinct from the reached-goal variant.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsRescueAnalytics {

    fun getState() = MyGoalsAnalytics.createState("ResgateMetaNaoAtingida")

    fun getBackAction() =
        MyGoalsAnalytics.createAction("VoltarResgateMetaNaoAtingida", getState())

    fun getNotNowAction() =
        MyGoalsAnalytics.createAction("AgoraN\u00e3oResgateMetaNaoAtingida", getState())

    fun getRescueNowAction() =
        MyGoalsAnalytics.createAction("ResgatarAgoraMetaNaoAtingida", getState())


}
