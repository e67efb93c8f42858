package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** Builds the feature's analytics states (screens) and actions (clicks on a screen). */
object FinancialLifeBaseAdobeTracker {

    val creatorStateB = Creator()

    class Creator {
        fun createState(stateName: String): State = State(listOf(stateName))

        fun createAction(actionName: String, state: State): Action = Action(actionName, "", state)
    }
}
