package br.com.daldadex.iti.geolocationconsent.tracker

class GeolocationConsentTrackerImpl(
    private val analytics: GeolocationConsentAnalytics
) : GeolocationConsentTracker {

    /**
     * An action is sent as an event of its screen, tagged with the action's name.
     */
    override fun track(screen: String, action: String) {
        analytics.trackEvent(listOf(screen), action)
    }
}
