package br.com.daldadex.iti.recallfaces.analytics

import br.com.daldadex.sa.analytics.providers.getAnalyticsProvider

/** A screen view or a click of the flow, as the app's analytics provider takes it. */
data class TrackEvent(val name: String, val params: Map<String, Any>) {
    companion object {
        fun screen(path: String) = TrackEvent("screen_view", mapOf("custom_path" to path))
        fun click(path: String, label: String) = TrackEvent("click", mapOf("custom_path" to path, "label" to label))
    }
}

/** Sends the flow's events to the analytics provider the app registered. */
class RecallFacesAnalytics {
    fun track(events: TrackEvent) = getAnalyticsProvider().trackEvent(events.name, events.params)
}
