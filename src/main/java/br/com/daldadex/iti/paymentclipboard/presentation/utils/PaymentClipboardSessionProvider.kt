/*
 * Declares storing a session id and checking whether an id is active.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils

interface PaymentClipboardSessionProvider {

    fun storeSession(sessionId: String)
    fun isSessionActive(sessionId: String): Boolean
}
