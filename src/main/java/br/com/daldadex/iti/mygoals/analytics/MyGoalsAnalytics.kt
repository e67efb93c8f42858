/*
 * Central factory that the other analytics objects here call to build State and Action events.
 * Each event carries the session id read from MyGoalsSessionProvider.
 */
package br.com.daldadex.iti.mygoals.analytics

import br.com.daldadex.iti.mygoals.MyGoalsSessionProvider
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object MyGoalsAnalytics : MyGoalsComponent {
    /**
     * Resolves MyGoalsSessionProvider through Koin on every call, so the id is the provider's
     * value at that moment; Koin throws if no provider is registered.
     */
    fun createState(pageName: String) = State(
        listOf(pageName),
        getKoin()
            .get<MyGoalsSessionProvider>()
            .sessionId
    )

    /**
     * The State passed in is the screen the action belongs to.
     */
    fun createAction(valueKeyId: String, pageName: State) = Action(
        valueKeyId,
        getKoin()
            .get<MyGoalsSessionProvider>()
            .sessionId,
        pageName
    )
}
