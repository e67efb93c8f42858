/*
 * Supplies the session identifier that analytics state and action records carry.
 */
package br.com.daldadex.iti.salepix

interface SalePixSessionProvider {
    fun getSessionId(): String
}
