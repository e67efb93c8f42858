/*
 * Two singleton events for the contact screen, matched exhaustively with `when`.
 */
package itau.com.avimessenger.feature.contact.ui.viewstate

sealed class ContactViewEvent {
    object ContactSelectedViewState: ContactViewEvent()
    object IllegalArgumentEvent: ContactViewEvent()
}
