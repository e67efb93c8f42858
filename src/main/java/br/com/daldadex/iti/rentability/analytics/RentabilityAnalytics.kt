/*
 * Builds analytics State and Action objects for rentability screens. Each object is stamped with a
 * session id fetched from Koin at call time, and createAction takes a State made by createState.
 */
package br.com.daldadex.iti.rentability.analytics

import br.com.daldadex.iti.rentability.RentabilitySessionProvider
import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object RentabilityAnalytics : RentabilityKoinComponent {

    fun createState(pageName: String): State {
        // The page path always has two levels, for example "Rentabilidade" then
        // "RendimentoAutomatico".
        val iniciativa = listOf("Rentabilidade", pageName)
        // The provider is resolved on each call, so it must already be registered in the Koin
        // context before any event is built.
        val sessionId = getKoin().get<RentabilitySessionProvider>().getSessionId()

        return State(iniciativa, sessionId)
    }

    fun createAction(valueKeyId: String, pageName: State): Action {
        val sessionId = getKoin().get<RentabilitySessionProvider>().getSessionId()

        return Action(valueKeyId, sessionId, pageName)
    }
}
