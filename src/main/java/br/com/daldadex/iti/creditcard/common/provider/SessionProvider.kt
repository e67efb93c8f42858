/*
 * Supplies current session and customer values as strings, leaving their source to
 * implementations.
 */
package br.com.daldadex.iti.creditcard.common.provider

interface SessionProvider {
    fun getAuthToken(): String
    fun getSessionId(): String
    fun getCustomerName(): String
    fun getAccountDigit(): String
}
