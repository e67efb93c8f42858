package br.com.daldadex.iti.hub.data.source

/**
 * The app's session, handed in at initialize: its id goes with each engagement request and log.
 */
interface HubSessionProvider {
    fun getSessionId(): String
}
