package br.com.daldadex.iti.hub.tracker

/**
 * The app's analytics, handed in at initialize.
 */
interface HubAnalytics {
    fun trackEvent(screen: String, contentType: String, extras: String?)
    fun trackScreen(screen: String, value: String?)
}
