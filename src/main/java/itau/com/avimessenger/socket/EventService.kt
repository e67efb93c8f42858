/*
 * Contract for a socket-backed event channel. Callers open and close the connection, send named
 * events through requestEmit, and register one listener per feature area to receive what comes
 * back. Every listener setter accepts a nullable value. connect declares URISyntaxException, so it
 * can fail with that exception when the connection is opened, and callers must handle it.
 */
package itau.com.avimessenger.socket

import itau.com.avimessenger.feature.contact.eventservice.EventListenerContact
import itau.com.avimessenger.feature.error.eventservice.EventListenerConnectionError
import itau.com.avimessenger.feature.error.eventservice.EventListenerError
import itau.com.avimessenger.feature.feedback.eventservice.EventListenerFeedback
import itau.com.avimessenger.feature.message.eventservice.EventListenerMessage
import itau.com.avimessenger.feature.subject.eventservice.EventListenerSubject
import itau.com.avimessenger.feature.transaction.eventservice.EventListenerAuthTransaction
import itau.com.avimessenger.feature.transaction.eventservice.EventListenerValidationTransaction
import itau.com.avimessenger.feature.transferenciaamigos.eventservice.EventListenerTransferFriends

import java.net.URISyntaxException

internal interface EventService {
    @Throws(URISyntaxException::class)
    fun connect()
    fun disconnect()

    /**
     * data is typed Any, so the payload shape for each event name is set by the implementation,
     * not by this contract.
     */
    fun requestEmit(event: String, data: Any)

    /**
     * The chat setter takes an EventListenerMessage; each of the other setters takes the listener
     * type that matches its name.
     */
    fun setEventListenerChat(eventListenerMessage: EventListenerMessage?)
    fun setEventListenerContact(eventListenerContact: EventListenerContact?)
    fun setEventListenerFeedback(eventListenerFeedback: EventListenerFeedback?)
    fun setEventListenerConnectionError(eventListenerConnectionError: EventListenerConnectionError?)
    fun setEventListenerError(eventListenerError: EventListenerError?)
    fun setEventListenerSubject(eventListenerSubject: EventListenerSubject?)
    fun setEventListenerAuthTransaction(eventListenerAuthTransaction: EventListenerAuthTransaction?)
    fun setEventListenerTransferFriends(eventListenerTransferFriends: EventListenerTransferFriends?)
    fun setEventListenerValidationTransaction(eventListenerValidationTransaction: EventListenerValidationTransaction?)
}
