/*
 * Builds analytics State and Action objects for the receive-Pix screens, fetching
 * ReceivePixSessionProvider from Koin on each call, so every event carries the session ID returned
 * at that moment.
 */
package br.com.daldadex.iti.receivepix.analytics

import br.com.daldadex.iti.receivepix.ReceivePixSessionProvider
import br.com.daldadex.iti.receivepix.di.ReceivePixKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State
import org.koin.core.component.get

object ReceivePixAnalytics : ReceivePixKoinComponent {

    fun buildState(pageName: String): State {
        // The screen name is a two-part path; for example, pageName "Home" gives ["Captura",
        // "Home"].
        val screenName = listOf("Captura", pageName)

        return State(screenName, get<ReceivePixSessionProvider>().getSessionId())
    }

    fun buildAction(valueKeyId: String, pageName: String): Action {
        return Action(
            valueKeyId,
            get<ReceivePixSessionProvider>().getSessionId(),
            buildState(pageName)
        )
    }
}
