/*
 * Callbacks for transfer events; three of the four receive the socket response as a String.
 */
package itau.com.avimessenger.feature.transferenciaamigos.eventservice

interface EventListenerTransferFriends {
    fun onInitTransfer(responseSocket: String)
    fun onStartedSessionTransfer()
    fun onJoinedContactTransfer(responseSocket: String)
    fun onJoinedTransfer(responseSocket: String)
}
