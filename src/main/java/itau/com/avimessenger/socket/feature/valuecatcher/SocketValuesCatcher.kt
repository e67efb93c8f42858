/*
 * Hands socket session events to the listener stored in ChatMessenger.socketValuesCatcher. An
 * end-session response is converted by the mapper before delivery, while start-session carries no
 * data. With no listener set, or for end-session a null mapper, the event is dropped without
 * error.
 */
package itau.com.avimessenger.socket.feature.valuecatcher

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.feature.message.model.response.ResponseEndSession
import itau.com.avimessenger.socket.feature.valuecatcher.mapper.SocketValuesCatcherMapper

class SocketValuesCatcher(
    private val socketValuesCatcherMapper: SocketValuesCatcherMapper?
) {

    /**
     * The listener is read from ChatMessenger on each call, so setting or clearing it later
     * affects the next event.
     */
    fun catchEndSessionValues(responseEndSession: ResponseEndSession) {
        ChatMessenger.socketValuesCatcher?.let { socketValuesCatcherListener ->
            socketValuesCatcherMapper?.let { socketValuesCatcherMapper ->
                socketValuesCatcherListener.onEndSession(
                    socketValuesCatcherMapper.toEndSessionValues(responseEndSession)
                )
            }
        }
    }

    fun catchStartSessionValues() {
        ChatMessenger.socketValuesCatcher?.let { socketValuesCatcherListener ->
            socketValuesCatcherListener.onStartSession()
        }
    }

}
