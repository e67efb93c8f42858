package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.SalaryPortabilitySessionProvider
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * Builds the feature's states and actions; the customer type is the profile of the session the
 * app handed to SalaryPortabilityKoinContext.initialize.
 */
object SalaryPortabilityAnalytics : SalaryPortabilityKoinComponent {

    fun createState(pageName: String): State = State(listOf(pageName), customerType())

    fun createAction(actionName: String, state: State): Action = Action(actionName, customerType(), state)

    private fun customerType(): String = getKoin().get<SalaryPortabilitySessionProvider>().getProfileName()
}
