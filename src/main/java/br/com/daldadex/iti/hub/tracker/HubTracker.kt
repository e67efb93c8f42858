package br.com.daldadex.iti.hub.tracker

/**
 * The hub's screens and clicks, sent to the app's analytics.
 */
class HubTracker(private val analytics: HubAnalytics) {

    /** A click [action] on the page [screen]. */
    fun trackClick(action: String, screen: String) = analytics.trackEvent(screen, action, null)

    /** The page [screen] was shown. */
    fun trackScreen(screen: String) = analytics.trackScreen(screen, null)
}
