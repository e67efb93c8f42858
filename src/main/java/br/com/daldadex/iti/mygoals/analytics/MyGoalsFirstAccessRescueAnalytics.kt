/*
 * Builds analytics for the reached-goal rescue screen: its State plus back, not-now and rescue-now
 * actions. Each action builds the State again on every call.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsFirstAccessRescueAnalytics {

    fun getReachedState() = MyGoalsAnalytics.createState("ResgateMetaAtingida")

    fun getBackAction() =
        MyGoalsAnalytics.createAction("VoltarResgateMetaAtingida", getReachedState())

    fun getNotNowAction() =
        MyGoalsAnalytics.createAction("AgoraN\u00e3oResgateMetaAtingida", getReachedState())

    fun getRescueNowAction() =
        MyGoalsAnalytics.createAction("ResgatarAgoraMetaAtingida", getReachedState())

}
