/*
 * Interface the module uses to record an interaction on a named screen.
 */
package br.com.daldadex.iti.communicationconsent.tracker

interface CommunicationConsentTracker {
    fun trackScreenAction(screenName: String, interactionName: String)
}
