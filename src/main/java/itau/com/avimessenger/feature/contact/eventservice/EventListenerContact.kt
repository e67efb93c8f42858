/*
 * Callback contract for socket join events: a generic join, joins by contact, by specialist or by
 * transfer (some carrying the raw socket string), and a contact rejoin.
 */
package itau.com.avimessenger.feature.contact.eventservice

import itau.com.avimessenger.feature.contact.model.response.ResponseJoined
import itau.com.avimessenger.feature.message.model.response.ResponseRejoinedContact

interface EventListenerContact {
    fun onJoined(responseJoined: ResponseJoined?)

    fun onJoinedContact(responseSocket: String)

    fun onJoinedSpecialist()

    fun onJoinedTransfer(responseSocket: String)

    fun onRejoinedContact(responseRejoinedContact: ResponseRejoinedContact?)
}
