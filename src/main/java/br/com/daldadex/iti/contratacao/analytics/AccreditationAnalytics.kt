/*
 * Builds the analytics State, Action and Event values that every accreditation screen helper uses,
 * tagging states and actions with the session id from Koin.
 */
package br.com.daldadex.iti.contratacao.analytics

import br.com.daldadex.iti.contratacao.AccreditationSessionProvider
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object AccreditationAnalytics : AccreditationKoinComponent {

    /** The form most callers reach it by. */
    val instance: AccreditationAnalytics get() = this

    /**
     * The page path always starts with the fixed prefix "Adquirencia". For example,
     * createState("Home") gives State(listOf("Adquirencia", "Home"), sessionId). The session
     * provider is looked up on every call, so it must be resolvable through this component's Koin
     * or the call fails.
     */
    fun createState(pageName: String): State {
        return State(
            listOf("Adquirencia", pageName),
            getKoin().get<AccreditationSessionProvider>().getSessionId()
        )
    }

    /**
     * The session id is read again here rather than taken from the given State.
     */
    fun createAction(valueKeyId: String, pageName: State) = Action(
        valueKeyId,
        getKoin().get<AccreditationSessionProvider>().getSessionId(),
        pageName
    )

    fun createEvent(eventToken: String): Event {
        return Event(eventToken)
    }
}
