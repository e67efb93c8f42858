package com.daldadex.iti.data.analytics.adobe

import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

/**
 * The page tracker of the iti screens: a state is a page the user reached in a flow, sent to the
 * app's analytics service as a [State] whose path is the flow, then the page ("Flow:Page").
 * The app hands its service in as [itauAnalytics]; until then a state goes nowhere.
 */
class AdobeTracker {

    companion object {

        @JvmField
        val instance = AdobeTracker()

        @JvmStatic
        var itauAnalytics: ItauAnalytics? = null

        fun trackState(flow: String, state: String) {
            itauAnalytics?.track(State(listOf(flow, state).filter { it.isNotEmpty() }))
        }
    }
}
