/*
 * Analytics contract: sendEvent takes parameter strings plus an event name, sendEvents only
 * parameters.
 */
package br.com.daldadex.iti.positiveregistrationconsent.tracker

public interface PositiveRegistrationConsentAnalytics {
    public fun sendEvent(params: List<String>, name: String)
    public fun sendEvents(params: List<String>)
}
