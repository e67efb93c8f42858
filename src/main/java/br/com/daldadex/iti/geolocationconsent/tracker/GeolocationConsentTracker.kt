/*
 * Contract through which the consent screens report a user action on a named screen.
 */
package br.com.daldadex.iti.geolocationconsent.tracker

interface GeolocationConsentTracker {
    fun track(screen: String, action: String)
}
