/*
 * Closed set of message events, now only a server-receipt event.
 */
package itau.com.avimessenger.feature.base

sealed class MessageEvent {
    object MessageReceivedByServer : MessageEvent()
}
