/*
 * Sink supplied by the host that receives an event name with its list of tags.
 */
package br.com.daldadex.iti.communicationconsent.tracker

interface CommunicationConsentAnalytics {
    fun trackEvent(tags: List<String>, event: String)
}
