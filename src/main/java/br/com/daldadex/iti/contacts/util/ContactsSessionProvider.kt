/*
 * Supplies the current session id to the contacts code.
 */
package br.com.daldadex.iti.contacts.util

interface ContactsSessionProvider {

    fun getSessionId(): String
}
