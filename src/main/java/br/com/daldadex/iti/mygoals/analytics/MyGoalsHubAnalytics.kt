/*
 * Builds analytics for the goals hub screen: its State and the back, FAQ, new goal and open goal
 * actions. Each action is attached to a freshly built hub State.
 */
package br.com.daldadex.iti.mygoals.analytics

internal object MyGoalsHubAnalytics {

    fun getHubState() = MyGoalsAnalytics.createState("HubDeMetas")

    fun getBackAction() = MyGoalsAnalytics.createAction(
        "VoltarHubMetas",
        getHubState()
    )

    fun getFaqAction() = MyGoalsAnalytics.createAction(
        "FAQHubDeMetas",
        getHubState()
    )

    fun getNewGoalAction() = MyGoalsAnalytics.createAction(
        "NovaMetaHub",
        getHubState()
    )

    fun getAccessGoalAction() = MyGoalsAnalytics.createAction(
        "AcessarMeta",
        getHubState()
    )

}
