package br.com.daldadex.iti.communicationconsent.tracker

interface CommunicationConsentTracker {
    fun trackScreenAction(screen: String, action: String)
}
