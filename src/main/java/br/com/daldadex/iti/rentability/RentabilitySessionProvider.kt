/*
 * The host app supplies, through this contract, the session id attached to every rentability
 * analytics event.
 */
package br.com.daldadex.iti.rentability

interface RentabilitySessionProvider {
    fun getSessionId(): String
}
