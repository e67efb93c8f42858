/*
 * Adds a decide-later Action on top of back and continue.
 */
package br.com.daldadex.iti.mygoals.analytics.base

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface MyGoalsTwoActionAnalytics : MyGoalsOneActionAnalytics {
    val decideLaterAction: Action
}
