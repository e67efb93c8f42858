/*
 * Declares a sealed set of contact repository events, so exhaustive `when` checks cover every
 * case.
 */
package itau.com.avimessenger.feature.contact.repository.event

sealed class ContactRepositoryEvent {
    /**
     * A stateless singleton, so every use shares one instance.
     */
    object IllegalArgumentErrorEvent : ContactRepositoryEvent()
}
