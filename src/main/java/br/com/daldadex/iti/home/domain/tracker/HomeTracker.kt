/*
 * Declares a contract for reporting a screen view and named string events.
 */
package br.com.daldadex.iti.home.domain.tracker

interface HomeTracker {
    fun trackScreen()
    fun trackEvent(event: String)
}
