/*
 * Callback contract for connection lifecycle: connect, disconnect, and three error kinds that each
 * carry a message.
 */
package itau.com.avimessenger.feature.error.eventservice

interface EventListenerConnectionError {
    fun onConnect()
    fun onDisconnect()
    fun onSocketError(mensagemError: String)
    fun onConnectionTimeoutError(errorMessage: String)
    fun onConnectionError(errorMessage: String)
}
