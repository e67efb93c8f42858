/*
 * Callbacks for socket connect, connect failure with a message, and disconnect.
 */
package itau.com.avimessenger.feature.waiting.listener

interface WaitingListener {
    fun onConnect()
    fun onConnectError(message: String)
    fun onDisconnect()
}
