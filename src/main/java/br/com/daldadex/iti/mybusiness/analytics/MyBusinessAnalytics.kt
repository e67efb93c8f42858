/*
 * Builds analytics models: a page State tagged with business segment and page name, an Action
 * linked to a page State, and an Event from a token. State and Action read the session name from
 * sessionProvider each time they are created.
 */
package br.com.daldadex.iti.mybusiness.analytics

import br.com.daldadex.iti.mybusiness.sessionProvider
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal fun createState(pageName: String, business: String = "SeuNegocio"): State {
    return State(
        listOf(business, pageName),
        currentSessionName()
    )
}

internal fun createAction(tagPage: State, tagAction: String): Action {
    return Action(tagAction, currentSessionName(), tagPage as ItauAnalyticsModel)
}

internal fun createEvent(eventToken: String): Event {
    return Event(eventToken)
}

private fun currentSessionName(): String {
    return sessionProvider.name.invoke()
}
