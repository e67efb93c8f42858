/*
 * Request payload that carries one error string to a remote endpoint.
 */
package br.com.daldadex.iti.coach.data.remote.request.payload

internal data class CountErrorRequest(
    val error: String
)
