/*
 * Defines the callbacks through which socket message events reach the chat, one method per event
 * plus two commands that take no payload. Every payload is nullable, so each implementation must
 * handle null.
 */
package itau.com.avimessenger.feature.message.eventservice

import itau.com.avimessenger.feature.message.model.response.ResponseEndSession
import itau.com.avimessenger.feature.message.model.response.ResponseLinksAvi
import itau.com.avimessenger.feature.message.model.response.ResponseMessage
import itau.com.avimessenger.feature.message.model.response.ResponseMessages
import itau.com.avimessenger.feature.message.model.response.ResponseReceived
import itau.com.avimessenger.feature.message.model.response.ResponseTyping

/**
 * The socket's message events, as AppSocket hands them on.
 */
interface EventListenerMessage {
    fun onMessages(responseMessages: ResponseMessages?)

    fun onMessage(responseMessage: ResponseMessage?)

    fun onLinksAvi(responseLinksAvi: ResponseLinksAvi?)

    fun onEndSession(responseEndSession: ResponseEndSession?)

    fun onReceived(responseReceived: ResponseReceived?)

    /**
     * Read and delivered receipts carry the same payload type as a plain message.
     */
    fun onRead(responseMessage: ResponseMessage?)

    fun onDelivered(responseMessage: ResponseMessage?)

    fun onStartTyping(responseTyping: ResponseTyping?)

    fun onStopTyping()

    fun destroyMessagesHistory()

    fun emitLeaveRoom()
}
