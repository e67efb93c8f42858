/*
 * Builds the goal edit screen state and four actions, back, image, goal and date, each calling
 * editState directly rather than through a shared helper as the review and value builders do.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

// Builders da tela de edicao da meta.
object MyGoalsUpdateAnalytics {
    fun editState(): State = MyGoalsAnalytics.createState("EditeSuaMeta")

    fun backAction(): Action = MyGoalsAnalytics.createAction("VoltarEditeSuaMeta", editState())
    fun imageAction(): Action = MyGoalsAnalytics.createAction("ImagemEditeSuaMeta", editState())
    fun goalAction(): Action = MyGoalsAnalytics.createAction("MetaEditeSuaMeta", editState())
    fun dateAction(): Action = MyGoalsAnalytics.createAction("DataEditeSuaMeta", editState())
}
