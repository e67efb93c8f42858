/*
 * Contract for refreshing a token, with the outcome delivered as a Result to a callback.
 */
package br.com.daldadex.iti.home.common.providers

interface HomeAuthenticationProvider {

    fun refreshToken(callback: (Result<*>) -> Unit)
}
