package br.com.daldadex.iti.geolocationconsent.tracker

/**
 * The host app's analytics, handed in through GeolocationConsentParams.
 */
interface GeolocationConsentAnalytics {
    fun trackEvent(overlayButtons: List<String>, tagValue: String)
    fun trackScreen(overlayButtons: List<String>)
}
