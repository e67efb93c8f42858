/*
 * Keeps Links under session names, by default in a map that keeps insertion order. Callers store
 * with putSession, test with hasSession, read with getSession and drop with removeSession.
 */
package br.com.daldadex.iti.sdk.tetris.charon.session

import br.com.daldadex.iti.sdk.tetris.charon.menu.Links
import java.io.IOException

internal class CharonSession(
    private val sessions: MutableMap<String, Links> = LinkedHashMap()
) {
    fun putSession(sessionName: String, links: Links) {
        // Putting a name that is already present replaces its earlier links.
        sessions.put(sessionName, links)
    }

    fun hasSession(sessionName: String) = sessions.containsKey(sessionName)

    fun removeSession(sessionName: String) {
        sessions.remove(sessionName)
    }

    // Throws when no links are stored under the given name.
    fun getSession(sessionName: String) = sessions[sessionName] ?: throw NotAvailableException()

    /**
     * Being inner, it can only be created through a CharonSession instance.
     */
    inner class NotAvailableException : IOException()
}
