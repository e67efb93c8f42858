package br.com.daldadex.sa.analytics.provider

/** The app's analytics (the application implements it): an event with its parameters. */
interface SAAnalyticsProvider {
    fun trackEvent(eventName: String, params: Map<String, Any>)
}
