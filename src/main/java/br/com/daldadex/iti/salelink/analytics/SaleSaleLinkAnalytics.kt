/*
 * Builds the analytics State, Action and Event values used by the tag interfaces. It resolves
 * SaleLinkSessionProvider through Koin on every call, so each value carries the session ID current
 * at that moment.
 */
package br.com.daldadex.iti.salelink.analytics

import br.com.daldadex.iti.salelink.SaleLinkSessionProvider
import br.com.daldadex.iti.salelink.di.SaleLinkKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import org.koin.core.component.get

object SaleSaleLinkAnalytics : SaleLinkKoinComponent {

    fun buildState(pageName: String): State {
        return State(listOf("Captura", pageName), get<SaleLinkSessionProvider>().sessionId)
    }

    fun buildAction(valueKeyId: String, pageName: String): Action {
        // The action embeds a new state for the same page, so the session ID is read twice per
        // action.
        return Action(
            valueKeyId,
            get<SaleLinkSessionProvider>().sessionId,
            this.buildState(pageName)
        )
    }

    fun buildEvent(eventToken: String): Event {
        return Event(eventToken)
    }
}
