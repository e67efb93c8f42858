/*
 * Single callback signalling that a join has completed, with no payload.
 */
package itau.com.avimessenger.feature.contact.eventservice

interface EventListenerJoin {
    fun onJoined()
}
