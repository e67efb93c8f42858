package br.com.daldadex.iti.pixhub.tracker

import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/** Each mark goes to [ItauAnalytics] as a state of the funnel, with the user's type as customer type. */
class AnalyticsTrackerImpl(
    private val itauAnalytics: ItauAnalytics,
    private val sessionManager: SessionManager
) : AnalyticsTracker {

    override fun trackScreen(vararg funnel: String) {
        itauAnalytics.trackScreen(State(funnel.toList(), sessionManager.getUserType()))
    }

    override fun trackAction(vararg funnel: String) {
        itauAnalytics.track(State(funnel.toList() + CLICK, sessionManager.getUserType()))
    }

    private companion object {
        const val CLICK = "click"
    }
}
