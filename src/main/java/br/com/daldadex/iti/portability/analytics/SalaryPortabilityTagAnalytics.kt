package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Builds analytics states and actions for a given page name.
 */
object SalaryPortabilityTagAnalytics {

    fun stateFor(pageName: String): State {
        return SalaryPortabilityAnalytics.createState(pageName)
    }

    /**
     * The page name comes first here, the reverse of SalaryPortabilityAnalytics.createAction, which
     * takes the action name, then the state.
     */
    fun actionFor(pageName: String, action: String): Action {
        return SalaryPortabilityAnalytics.createAction(action, SalaryPortabilityAnalytics.createState(pageName))
    }
}
