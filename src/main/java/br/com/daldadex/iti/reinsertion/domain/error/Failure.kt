/*
 * Sealed failure kinds: a backend error wrapping a Throwable, plus two singleton objects.
 */
package br.com.daldadex.iti.reinsertion.domain.error

sealed class Failure{
    data class BackendFailure(private val error: Throwable) : Failure()
    object NetworkConnectionFailure : Failure()
    object NoActionFailure : Failure()
}
