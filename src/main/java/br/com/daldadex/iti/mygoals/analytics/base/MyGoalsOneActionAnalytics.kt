/*
 * Adds a continue Action to the base state and back action.
 */
package br.com.daldadex.iti.mygoals.analytics.base

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface MyGoalsOneActionAnalytics : MyGoalsBaseAnalytics {
    val continueAction: Action
}
